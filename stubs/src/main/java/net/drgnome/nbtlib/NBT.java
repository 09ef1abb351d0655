// Stands in for nbtlib's NBT: reads gzip NBT files, handing the reading on to adventure-nbt.
package net.drgnome.nbtlib;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.ByteArrayBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ShortBinaryTag;

public class NBT {
	public static final int SHORT = 2, INT = 3, BYTE_ARRAY = 7;

	public static CompoundBinaryTag loadNBT(InputStream in) throws IOException {
		return BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP);
	}

	public static Map<String, Tag> NBTToMap(CompoundBinaryTag compound) {
		Map<String, Tag> map = new HashMap<>();
		for (String key : compound.keySet()) {
			BinaryTag tag = compound.get(key);
			Object value = tag;
			if (tag instanceof ByteArrayBinaryTag array)
				value = array.value();
			if (tag instanceof ShortBinaryTag number)
				value = number.value();
			if (tag instanceof IntBinaryTag number)
				value = number.value();
			map.put(key, new Tag<>(tag.type().id(), value));
		}
		return map;
	}
}
