// Stands in for nbtlib's Tag: one NBT value and its type id.
package net.drgnome.nbtlib;

public class Tag<T> {
	private final int type;
	private final T value;

	Tag(int type, T value) {
		this.type = type;
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public T get() {
		return value;
	}
}
