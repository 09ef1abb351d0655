// Stands in for Citizens' SimpleNPCDataStore: NPC data kept in a Storage.
package net.citizensnpcs.api.npc;

import net.citizensnpcs.api.util.Storage;

public class SimpleNPCDataStore {
	public final Storage storage;

	private SimpleNPCDataStore(Storage storage) {
		this.storage = storage;
	}

	public static SimpleNPCDataStore create(Storage storage) {
		return new SimpleNPCDataStore(storage);
	}
}
