// Stands in for Citizens' NPCRegistry: a registry of NPCs, kept in its data store.
package net.citizensnpcs.api.npc;

public class NPCRegistry {
	public final SimpleNPCDataStore store;

	public NPCRegistry(SimpleNPCDataStore store) {
		this.store = store;
	}
}
