/*
 * Holds one player's team: gold, lumber, food, food cap and a fixed color, plus a private
 * scoreboard whose sidebar lists Gold and Lumber. The constructor creates the scoreboard and
 * objective before calling the setters, because setGold and setLumber write into that objective.
 * It then shows the board to the player. Food values are only stored and never reach the
 * scoreboard.
 */
package testPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class PTeam {
	private int gold;
	private Objective resourceScreen;
	private int lumber;
	private int food;
	private int maxFood;
	private ChatColor color;
	private JavaPlugin parent;
	String playerName;
	ScoreboardManager manager;
	Scoreboard sb;
	
	public PTeam(int gold, int lumber, int food, int maxFood, String playerName, 
			ChatColor color, JavaPlugin parent){

		this.playerName = playerName;
		manager = Bukkit.getScoreboardManager();
		sb = manager.getNewScoreboard();
		resourceScreen = sb.registerNewObjective("Resources", "dummy");
		resourceScreen.setDisplaySlot(DisplaySlot.SIDEBAR);
		this.parent = parent;
		setGold(gold);
		setLumber(lumber);
		setFood(food);
		setMaxFood(maxFood);
		setColor(color);
		DisplaySBToPlayer();
	}
	

	public int getGold() {
		return gold;
	}
	/**
	 * Scores are keyed by a colored fake player name, so each call overwrites the same Gold row in
	 * the sidebar; setLumber works the same way.
	 */
	public void setGold(int gold) {
		this.gold = gold;
		

		Score sGold = resourceScreen.getScore(Bukkit.getOfflinePlayer(
				ChatColor.GOLD+"Gold"));
		sGold.setScore(getGold());
		
	}
	public int getLumber() {
		return lumber;
	}
	public void setLumber(int lumber) {
		this.lumber = lumber;
		Score sLumber = resourceScreen.getScore(Bukkit.getOfflinePlayer(
				ChatColor.GREEN+"Lumber"));
		sLumber.setScore(getLumber());
	}
	public int getFood() {
		return food;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public int getMaxFood() {
		return maxFood;
	}
	public void setMaxFood(int maxFood) {
		this.maxFood = maxFood;
	}
	
	
	/**
	 * Looks the player up by the stored name; a player reported as not online only gets a logged
	 * warning.
	 */
	public void DisplaySBToPlayer(){
		Player player = Bukkit.getPlayer(playerName);
		if(!player.isOnline()){
			parent.getLogger().warning("Tried to display a sb to "+ player.getName() +
					" who is not online.");
			return;
		}
		
		player.setScoreboard(sb);
	}
	
	public void DisplaySBToPlayer(Player player){
		if(!player.isOnline()){
			parent.getLogger().warning("Tried to display a sb to "+ player.getName() +
					" who is not online.");
			return;
		}
		
		player.setScoreboard(sb);
	}
	public ChatColor getColor() {
		return color;
	}
	private void setColor(ChatColor color) {
		this.color = color;
	}
	
	/**
	 * Clearing each objective's display slot hides the sidebar but keeps the objective; nothing
	 * happens when no player by that name is found.
	 */
	public void hideScoreBoard(){
		Player player = Bukkit.getPlayer(playerName);
		if(player == null){
			return;
		}
		
		if(player.isOnline()){
			for(Objective o : sb.getObjectives()){
				sb.clearSlot(o.getDisplaySlot());
			}

			return;
		}
		
	}


}
