// Stands in for Citizens' Storage: where NPC data is loaded from and saved to.
package net.citizensnpcs.api.util;

public interface Storage {
	DataKey getKey(String root);

	boolean load();

	void save();
}
