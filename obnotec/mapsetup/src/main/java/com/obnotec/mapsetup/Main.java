/*
 * Creates an anonymous Citizens NPC registry when the plugin is enabled, backed by a NullStorage,
 * so its NPC data is kept only in memory.
 */
package com.obnotec.mapsetup;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.api.npc.SimpleNPCDataStore;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    NPCRegistry registry;

    @Override
    public void onEnable() {
        registry = CitizensAPI.createAnonymousNPCRegistry(SimpleNPCDataStore.create(new NullStorage()));
    }
}
