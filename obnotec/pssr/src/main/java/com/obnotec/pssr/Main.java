/*
 * Gives a player who runs /pssr a flying, saddled pig. The command checks for three air blocks at
 * and above the player's feet. RideTask then spawns the pig, seats the player and records the pair
 * in the shared riding map. From 20 ticks later and every 5 ticks after, the task steers the pig
 * along the player's view, fires a pink firework and scatters short-lived pork items that cannot
 * be picked up. The quit, dismount and damage listeners use the same map to remove or protect the
 * pig, and the task cancels itself once the player or pig is gone.
 */
package com.obnotec.pssr;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Creates a nice superride of porkcshop!
 */
public class Main extends JavaPlugin implements Listener {

	/**
	 * Prefix on the display name of every thrown pork item; onPickup cancels pickup of any item
	 * whose name starts with it.
	 */
	public static final String NOPICKUP = "PSSR_NP_";

	/**
	 * One entry per rider, added when the RideTask is built and removed on quit or dismount;
	 * ride() uses it to refuse a second ride.
	 */
	private HashMap<Player, Pig> riding = new HashMap<>();

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getLabel().equals("pssr")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Only players can ride.");
				return true;
			}
			Player p = (Player) sender;
			ride(p);
		}
		// Returning true for every command keeps the server from printing the usage text.
		return true;
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if (riding.containsKey(e.getPlayer())) {
			// Removing the pig, and not only the entry, makes the RideTask find an invalid pig and
			// cancel on its next run.
			riding.get(e.getPlayer()).remove();
			riding.remove(e.getPlayer());
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntityType() != EntityType.PIG)
			return;
		// containsValue scans every active pig, so only pigs ridden through this plugin are
		// protected; other pigs take damage normally.
		if (riding.containsValue(e.getEntity()))
			e.setCancelled(true);
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if (!e.getItem().getItemStack().hasItemMeta())
			return;
		if (!e.getItem().getItemStack().getItemMeta().hasDisplayName())
			return;
		if (e.getItem().getItemStack().getItemMeta().getDisplayName().startsWith(NOPICKUP))
			e.setCancelled(true);
	}

	@EventHandler
	public void onDismount(VehicleExitEvent e) {
		if (!(e.getExited() instanceof Player))
			return;
		Player p = (Player) e.getExited();
		// Only a player leaving a tracked pig ends a ride, and the pig is removed along with the
		// entry.
		if (!riding.containsKey(p))
			return;
		riding.get(p).remove();
		riding.remove(p);
	}

	private void ride(Player player) {
		if (riding.containsKey(player))
			return;
		if (!hasSpace(player)) {
			player.sendMessage(ChatColor.RED + "Not enough space, stand in an open area.");
			return;
		}
		// The constructor spawns and seats the pig at once; the timer first runs 20 ticks later
		// and then every 5 ticks.
		new RideTask(player).runTaskTimer(this, 20L, 5L);
	}

	private boolean hasSpace(Player p) {
		// With CHECK_HEIGHT 3 this tests the blocks at y+0, y+1 and y+2 from the feet; any non-air
		// block fails the check.
		for (int i = 0; i < CHECK_HEIGHT; i++) {
			if (p.getLocation().add(0, i, 0).getBlock().getType() != Material.AIR)
				return false;
		}
		return true;
	}

	private static final int CHECK_HEIGHT = 3;

	private static final ChatColor[] rbColors = { ChatColor.DARK_RED, ChatColor.RED, ChatColor.GOLD, ChatColor.YELLOW,
			ChatColor.GREEN, ChatColor.DARK_GREEN, ChatColor.AQUA, ChatColor.DARK_AQUA, ChatColor.BLUE,
			ChatColor.DARK_PURPLE, ChatColor.LIGHT_PURPLE };

	/**
	 * converts a String to a rainbowwy one :3
	 *
	 * @param original
	 *            String to convert
	 * @return rainbow-string
	 */
	public String convertToRainbow(String original) {
		String newString = "";
		int id = 0;
		for (char character : original.toCharArray()) {
			id++;
			// id is incremented before indexing, so the first character gets index 1 (RED), and
			// the eleventh wraps to index 0 (DARK_RED).
			newString += rbColors[id % rbColors.length] + String.valueOf(character);
		}
		return newString;
	}

	private class RideTask extends BukkitRunnable {

		Player player;
		Pig pig;

		public RideTask(Player player) {
			this.player = player;
			pig = (Pig)player.getWorld().spawnEntity(player.getLocation(), EntityType.PIG);
			pig.setCustomName(convertToRainbow("SUPER PIG!"));
			pig.setNoDamageTicks(Integer.MAX_VALUE);
			pig.setSaddle(true);
			if (Math.random() < 0.5)
				pig.setBaby();
			
			// The entry is added before the player is seated, so from here on ride() rejects
			// repeat commands and the listeners can find the pig.
			riding.put(player, pig);
			pig.setVelocity(new Vector(0, 3, 0));
			pig.setPassenger(player);
			player.sendMessage(ChatColor.GREEN + "Your porkshop superride is ready. Enjoy your flight!");
		}

		@Override
		public void run() {
			// The task ends here, but the pig is removed only by the quit and dismount listeners.
			if (player == null || !player.isValid() || !player.isOnline() || player.isDead()) {
				cancel();
				return;
			}
			if (pig == null || !pig.isValid() || pig.isDead()) {
				cancel();
				return;
			}
			// If the player is not on this pig, this run is skipped but the task stays scheduled.
			if (!player.isInsideVehicle() || !player.getVehicle().equals(pig))
				return;
			// Above the world's max height the pig is not steered and no effects spawn, leaving it
			// to its own motion.
			if(player.getLocation().getY() > player.getWorld().getMaxHeight())
				return;
			// For example, looking level along +Z gives (0, 0.2, 1): forward along the view with a
			// slight climb.
			pig.setVelocity(player.getLocation().getDirection().normalize().add(new Vector(0, 0.2, 0)));
			sendFW(pig.getLocation());
			throwPork(pig.getLocation());
			pig.getWorld().playSound(pig.getLocation(),Sound.ITEM_PICKUP, 10 , 0.5f);
		}

		private void sendFW(Location loc) {
			FireworkEffect.Builder builder = FireworkEffect.builder();
			FireworkEffect effect = builder.flicker(false).trail(false).with(FireworkEffect.Type.STAR).withColor(Color.fromRGB(255, 191, 200)).build();
			Firework fw = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
			FireworkMeta fwm = fw.getFireworkMeta();
			fwm.addEffect(effect);
			// (int)(random * 2) yields power 0 or 1.
			fwm.setPower((int) (Math.random() * 2));
			fw.setFireworkMeta(fwm);
		}

		private static final int PORK_AMOUNT = 10;

		private void throwPork(Location loc) {
			// The count is (int)(10 * random * 2), so each run drops 0 to 19 items.
			Item[] items = new Item[(int) (PORK_AMOUNT * Math.random() * 2)];
			for (int i = 0; i < items.length; i++) {
				items[i] = loc.getWorld().dropItem(
						loc.clone().add(Math.random() * 0.2 - 0.1f, Math.random() * 0.2 - 0.1f, Math.random() * 0.2 - 0.1f),
						generatePork());
				// The maximal pickup delay blocks collection, and the name prefix gives onPickup a
				// second check.
				items[i].setPickupDelay(Integer.MAX_VALUE);
				items[i].setVelocity(new Vector(Math.random() / 2 - 0.25, Math.random(), Math.random() / 2 - 0.25));
			}
			// Each batch is removed 20 ticks after it is thrown, so the pork shows only as a short
			// burst.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.this, new Runnable() {
				@Override
				public void run() {
					for (Item item : items)
						item.remove();
				}
			}, 20);

		}

		private ItemStack generatePork() {
			ItemStack pork = new ItemStack(Material.PORK);
			ItemMeta im = pork.getItemMeta();
			im.setDisplayName(NOPICKUP + Math.random());
			pork.setItemMeta(im);
			return pork;
		}
	}

}
