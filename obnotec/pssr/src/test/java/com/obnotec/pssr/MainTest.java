/*
 * Runs the pssr plugin on a StandInServer with one joined player, Bob, driven by command lines and
 * by events fired through the plugin manager. Each test gets a new server and checks the world's
 * entities, Bob's messages or the scheduler's tasks. The ride task first runs 20 ticks after
 * /pssr, then every 5.
 */
package com.obnotec.pssr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class MainTest {
	StandInServer server = new StandInServer();
	Player bob;

	@BeforeEach
	void joinBob() throws Exception {
		server.load(getClass().getClassLoader());
		server.line("join Bob");
		bob = Bukkit.getPlayer("Bob");
	}

	List<Entity> entities(EntityType type) {
		return server.world.entities.stream().filter(e -> e.type == type).toList();
	}

	@Test
	void pssrPutsPlayerOnRainbowPigOnce() throws Exception {
		server.line("Bob /pssr");
		Pig pig = (Pig) bob.getVehicle();
		assertEquals("SUPER PIG!", pig.name.replaceAll("\u00a7.", ""));
		// convertToRainbow bumps its index before use, so the first letter gets RED, code c.
		assertTrue(pig.name.startsWith("\u00a7c") && pig.saddle && pig.velocity.y == 3);
		assertTrue(bob.messages.get(0).startsWith("\u00a7aYour porkshop superride is ready"));
		server.line("Bob /pssr");
		// riding already holds Bob, so no second pig spawns.
		assertEquals(List.of(pig), entities(EntityType.PIG));
	}

	@Test
	void rideSteersAlongViewAndThrowsPorkThatGoes() throws Exception {
		server.line("tp Bob 8 64 8 90 0");
		server.line("Bob /pssr");
		server.line("tick 19");
		assertTrue(entities(EntityType.FIREWORK).isEmpty());
		server.line("tick 1");
		Vector v = bob.getVehicle().velocity;
		// Yaw 90, pitch 0 gives direction (-1, 0, about 0); adding 0.2 upward gives this velocity.
		assertEquals(-1, v.x, 1e-9);
		assertEquals(0.2, v.y, 1e-9);
		assertEquals(1, entities(EntityType.FIREWORK).size());
		List<Entity> pork = entities(EntityType.DROPPED_ITEM);
		assertTrue(pork.size() < 20);
		pork.forEach(p -> assertTrue(p.name.startsWith("PORK PSSR_NP_")));
		// Runs at ticks 25, 30, 35 and 40 add four fireworks; the tick-20 pork is due for removal
		// at 40.
		server.line("tick 20");
		pork.forEach(p -> assertTrue(p.isDead()));
		assertEquals(5, entities(EntityType.FIREWORK).size());
	}

	@Test
	void noSpaceOrNoPlayerNoPig() throws Exception {
		// No Material has id 1, so getType() is null, not AIR, failing hasSpace when this is among
		// the three blocks from Bob's feet up.
		server.world.getBlockAt(8, 66, 8).setTypeIdAndData(1, (byte) 0, false);
		server.line("Bob /pssr");
		assertEquals("\u00a7cNot enough space, stand in an open area.", bob.messages.get(0));
		server.line("/pssr");
		assertTrue(entities(EntityType.PIG).isEmpty());
	}

	@Test
	void riddenPigTakesNoDamageOthersDo() throws Exception {
		server.line("Bob /pssr");
		// The pig is among riding's values; Bob's type is PLAYER, so onDamage returns before that
		// check.
		assertTrue(server.pluginManager.callEvent(new EntityDamageEvent(bob.getVehicle())).cancelled);
		assertFalse(server.pluginManager.callEvent(new EntityDamageEvent(bob)).cancelled);
	}

	@Test
	void thrownPorkCantBePickedUp() throws Exception {
		server.line("Bob /pssr");
		// Batches can be empty, so tick until one drops.
		while (entities(EntityType.DROPPED_ITEM).isEmpty())
			server.line("tick 5");
		Item pork = (Item) entities(EntityType.DROPPED_ITEM).get(0);
		assertTrue(server.pluginManager.callEvent(new PlayerPickupItemEvent(pork)).cancelled);
		Item other = server.world.dropItem(bob.getLocation(), new ItemStack(Material.PORK));
		assertFalse(server.pluginManager.callEvent(new PlayerPickupItemEvent(other)).cancelled);
	}

	@Test
	void dismountOrQuitRemovesPig() throws Exception {
		server.line("Bob /pssr");
		Entity pig = bob.getVehicle();
		server.line("dismount Bob");
		assertTrue(pig.isDead() && !bob.isInsideVehicle());
		// The ride task's first run finds the pig gone and cancels itself.
		server.line("tick 20");
		assertTrue(server.scheduler.tasks.isEmpty());
		server.line("Bob /pssr");
		pig = bob.getVehicle();
		server.line("quit Bob");
		assertTrue(pig.isDead());
		server.line("tick 40");
		assertTrue(entities(EntityType.FIREWORK).isEmpty());
	}
}
