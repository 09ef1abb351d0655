/*
 * Loads building schematics at startup and runs three commands: join makes the sender a team with
 * the next free color, build places a named schematic in the sender's chunk, and test takes 100
 * health off a building there. All state sits in static collections filled in onEnable, and
 * Building reads the color map through getColorMap, so onEnable must run first. Team scoreboards
 * are shown again when a member rejoins and hidden on disable.
 */
package testPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.drgnome.nbtlib.NBT;
import net.drgnome.nbtlib.Tag;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class TestPlugin extends JavaPlugin implements Listener {
	
	static final String schematicDir = "plugins/testPlugin/buildingSchematics/";
	static final String buildListMessage = "Heres a list of everything you can build:";
	static Vector<String> buildingList;
	/**
	 * Only schematics that loaded go in here, while buildingList keeps all three names, so list
	 * can show a building that build will refuse.
	 */
	static Map<String,BuildingSchematic> schematicMap;
	static Map<String, PTeam> playerMap;
	static Vector<ChatColor> colorList;
	static Map<ChatColor, Byte> colorMap;
	static Vector<Building> buildings;


	
	public void onEnable(){
		

		buildingList = new Vector<String>();
		buildingList.add("Mine");
		buildingList.add("Lumbermill");
		buildingList.add("Barracks");
		schematicMap = new HashMap<String, BuildingSchematic>();
		for(String building : buildingList){
			BuildingSchematic s = load(building);
			if(s!=null){
				schematicMap.put(building, s);
			}
		}
		playerMap = new HashMap<String, PTeam>();
		buildings = new Vector<Building>();
		colorList = new Vector<ChatColor>();
		// Each team color maps to the wool data value its buildings use; colorList's order gives
		// the color for the first through fourth team to join.
		colorMap = new HashMap<ChatColor, Byte>();
		colorList.add(ChatColor.DARK_PURPLE);
		colorMap.put(ChatColor.DARK_PURPLE, (byte) 2);
		colorList.add(ChatColor.GOLD);
		colorMap.put(ChatColor.GOLD, (byte) 1);
		colorList.add(ChatColor.AQUA);
		colorMap.put(ChatColor.AQUA, (byte) 3);
		colorList.add(ChatColor.BLUE);
		colorMap.put(ChatColor.BLUE, (byte) 11);
		
		getServer().getPluginManager().registerEvents(this, this);

	}
	
	@Override
	public void onDisable(){
		for(PTeam team : playerMap.values()){
			team.hideScoreBoard();
		}
		
	}
	
	/**
	 * Reads building_<name>.schematic from schematicDir as NBT and checks each needed tag's type.
	 * A wrong type throws with the tag name as message, and an absent tag leaves tag null and
	 * fails too. Either way the problem is logged and null is returned.
	 */
	private BuildingSchematic load(String building) {
		try{
			File f = new File(schematicDir+"building_"+building+".schematic");
			FileInputStream fis;
			try {
				fis = new FileInputStream(f);
			} catch (FileNotFoundException e) {
				getLogger().warning(
						"Couldn't load " + building + ".");
				return null;
			}
			Map<String,Tag> tags = NBT.NBTToMap(NBT.loadNBT(fis));
			fis.close();
			Tag<?> tag = tags.get("Blocks");
			if(tag.getType() != NBT.BYTE_ARRAY){
				throw new Exception("Blocks");
			}
			byte[] blockIds = (byte[]) tag.get(); 
			tag = tags.get("Data");
			if(tag.getType() != NBT.BYTE_ARRAY){
				throw new Exception("Data");
			}
			byte[] blockData = (byte[]) tag.get(); 
			tag = tags.get("Height");
			if(tag.getType() != NBT.SHORT){
				throw new Exception("Height");
			}
			int height = (short) tag.get();
			tag = tags.get("Width");
			if(tag.getType() != NBT.SHORT){
				throw new Exception("Width");
			}
			int width = (short) tag.get();
			tag = tags.get("Length");
			if(tag.getType() != NBT.SHORT){
				throw new Exception("Length");
			}
			int length = (short) tag.get();
			tag = tags.get("WEOffsetY");
			if(tag.getType() != NBT.INT){
				throw new Exception("WEOffsetY");
			}
    		int height_offset = (int) tag.get(); 
    		
    		return new BuildingSchematic(building, blockIds, blockData, 
    				height, width, length, height_offset, this);
	
	} catch (Exception e){
		
		getLogger().warning("Error in loading " + building + ". " + e.getMessage());
		return null;
	}
	
	}

	
	private boolean buildHandler(CommandSender sender, Command cmd, String label, String[] args){
		// Returning false makes Bukkit show the command's usage text.
		if(args.length == 0){
			return false;
		}
		
		if(args[0].equalsIgnoreCase("list")){
			
			String buildList = buildListMessage;
			for (String s: buildingList)
			{
			    buildList += "\n" + "  " + s;
			}
			
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(buildList);
			}
			else{
				getLogger().info(buildList);
			}
			return true;
		}
		
		// building check
		for (Map.Entry<String, BuildingSchematic> e : schematicMap.entrySet()) {
		    
			
			// Names match regardless of case, and only a player can build, since chunk and floor
			// come from their location; a console sender falls through to false.
			if(args[0].equalsIgnoreCase(e.getKey()) && sender instanceof Player){
				
				Player player = (Player) sender;
				Chunk playerChunk = player.getLocation().getChunk();
				PTeam pt = playerMap.get(player.getName());
				if(pt == null){
					player.sendMessage("Please join a team first.");
					return true;
				}
				// Each building starts with 1000 max health on the player's block y, so its bar
				// floats above the schematic relative to that floor.
				buildings.add(new Building(1000, e.getValue(), playerChunk, player.getLocation().getBlockY(), pt, this));
				return true;
			}
		}

		
		return false;
	}
	
	public static Map<ChatColor, Byte> getColorMap() {
		return colorMap;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("build")){
			return buildHandler(sender, cmd, label, args);
		}
		if(cmd.getName().equalsIgnoreCase("join")){
			return joinHandler(sender, cmd, label, args);
		}
		
		if(cmd.getName().equalsIgnoreCase("test")){
			return testHandler(sender, cmd, label, args);
		}
		
		return false;
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerJoinEvent event) {
		String playerName = event.getPlayer().getName();
		// A rejoining member gets their team scoreboard set on the new player object.
		if (playerMap.containsKey(playerName)) {
			playerMap.get(playerName).DisplaySBToPlayer(event.getPlayer());
			
		}
	}
	
	private boolean testHandler(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			
			for(Building b : buildings)
			{
				// Chunks are compared by reference, and only the first building found in the chunk
				// loses health; 10 hits take a fresh 1000-health building to 0.
				if(b.getChunk() == player.getLocation().getChunk())
				{
					b.setHealth(b.getHealth()-100);
					return true;
				}
			}
		}
		return false;
	}

	
	
	private boolean joinHandler(CommandSender sender, Command cmd, String label, String[] args){
		
		if(sender instanceof Player){
			Player player = (Player) sender;
			
			String playerName = player.getName();
			
			
			if(playerMap.keySet().contains(playerName)){
				player.sendMessage("already in list");
				playerMap.get(playerName).DisplaySBToPlayer();
			}
			else{
				// The team count picks the color: with four colors, the first player gets
				// DARK_PURPLE and the fifth is turned away.
				int index = playerMap.size();
				if(index >= colorList.size()){
					player.sendMessage("Max. nr of teams reached.");
					return true;
				}
				// New teams start with 500 gold, 0 lumber, 2 food and a food cap of 10.
				playerMap.put(playerName, 
						new PTeam(500, 0, 2, 10, playerName, colorList.get(index), this));
				
			}
			
			return true;
		}
		return false;
	}

}
