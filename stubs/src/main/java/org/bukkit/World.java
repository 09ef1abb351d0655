// Stands in for Bukkit's World: blocks kept by position (air where never set), chunks and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Pig;
import org.bukkit.inventory.ItemStack;

public class World {
	public final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, Chunk> chunks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public int lastId;

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(x, y, z));
	}

	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent(x + "," + z, k -> new Chunk(this, x, z));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		// Any type but PIG spawns a Firework here; Bukkit spawns the type asked for.
		return type == EntityType.PIG ? new Pig(loc) : new Firework(loc);
	}

	public Item dropItem(Location loc, ItemStack stack) {
		return new Item(loc, stack);
	}

	/**
	 * Plays nothing, unlike Bukkit.
	 */
	public void playSound(Location loc, Sound sound, float volume, float pitch) {
	}

	public int getMaxHeight() {
		return 256;
	}
}
