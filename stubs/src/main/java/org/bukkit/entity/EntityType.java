// Stands in for Bukkit's EntityType: the kinds of entity in the stand-in world.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, PIG, FIREWORK, DROPPED_ITEM
}
