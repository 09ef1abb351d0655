// Stands in for Citizens' CitizensAPI: makes NPC registries.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.api.npc.SimpleNPCDataStore;

public class CitizensAPI {
	public static NPCRegistry createAnonymousNPCRegistry(SimpleNPCDataStore store) {
		return new NPCRegistry(store);
	}
}
