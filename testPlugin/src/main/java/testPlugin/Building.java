/*
 * Places a schematic in a chunk and keeps a health value for it, drawn as a wool bar above the
 * schematic's top. The constructor builds in the owner's team wool color, sets full health (which
 * draws the bar), then starts a task that flips the bar between the x and z axes every 40 ticks.
 * Health changes and flips both redraw through updateHealthBar.
 */
package testPlugin;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Building {
	private static final int healthBarOffset = 2;
	private int health;
	private int maxHealth;
	private BuildingSchematic schematic;
	private Chunk c;
	private int floor_height;
	private PTeam owner;
	private JavaPlugin parent;
	private boolean dir;
	
	
	public Chunk getChunk() {
		return c;
	}

	public int getHealth() {
		return health;
	}

	/**
	 * Clamps to 0..maxHealth, so repeated 100-point hits on 1000 stop at 0.
	 */
	public void setHealth(int health) {
		if(health < 0){ // no under 0
			health = 0;
		}
		if(health > maxHealth){
			health = maxHealth;
		}
		this.health = health;
		parent.getLogger().info(health+"/"+maxHealth);
		updateHealthBar();
	}

	public int getMaxHealth() {
		return maxHealth;
	}

	public PTeam getOwner() {
		return owner;
	}

	/**
	 * parent and maxHealth must be set before setHealth, which logs through parent and divides by
	 * maxHealth when redrawing; maxHealth must be above 0.
	 */
	public Building(int maxHealth, BuildingSchematic schematic,
			Chunk c, int floor_height, PTeam owner, JavaPlugin parent) {
		
		this.maxHealth = maxHealth;
		this.schematic = schematic;
		this.c = c;
		this.floor_height = floor_height;
		this.owner = owner;
		this.parent = parent;
		dir = false;
		schematic.build(c, floor_height, TestPlugin.getColorMap().get(owner.getColor()));
		setHealth(maxHealth);
		
		// rotate the health bar every 40 ticks
		new healthBarUpdater(this).runTaskTimer(parent, 40, 40);
	}
	
	
	private class healthBarUpdater extends BukkitRunnable {

		private Building b;
        public healthBarUpdater(Building b) {
        	
        	this.b = b;
        }
        
		@Override
        public void run() {
            
            	b.changeHealthBarDirection();
            
        }
	}
	
	/**
	 * The bar is 13 blocks (x 2..14) by 2 (z 7..8) by 3 high, two blocks above the schematic top;
	 * only the middle layer's inner 11 blocks show health.
	 */
	public void updateHealthBar(){
		int y = floor_height + healthBarOffset + schematic.getHeight_offset() + 
				schematic.getHeight();
		
		for(int x = 2; x <= 14; x++){ 
			for(int z=7; z<=8; z++){
				for(int yInd = 0; yInd<=2; yInd++){
					byte woolColor = 15;
					if(yInd == 1 && x != 2 && x != 14){
						// health times fraction: 10 between xcoord + 3 and xcoord
						// and health/maxhealth = to be defined. The rest is black
						if(z == 8){
							// Fill is (10*health)/maxHealth in whole steps: for 600/1000 it is 6,
							// so x 3..8 are green and 9..13 red, with the z 7 row mirrored. At
							// full health, x=13 gives 10 >= 10, hence the green override.
							if(x-3 >= (10 * health) / maxHealth){
								woolColor = 14;//red
								if(health == maxHealth){
									woolColor = 5; // green
								}
							}
							else{
								woolColor = 5; // green
							}
						}
						else{
							if(16-x-3 >= (10 * health) / maxHealth){ // 16 is the max
								woolColor = 14; //red
								if(health == maxHealth){
									woolColor = 5;
								}
							}
							else{
								woolColor = 5; // green
							}
						}
					}
					int tempX = x;
					int tempZ = z;
					if(dir){
						tempX = z;
						tempZ = x;
					}
					// Clears the block the other orientation used; the four crossing blocks with
					// both coordinates in 7..8 belong to both orientations and are skipped.
					if((tempZ != 8 && tempZ != 7) || (tempX != 8 && tempX != 7)){
						c.getBlock(tempZ, y+yInd, tempX).setTypeIdAndData(Material.AIR.getId(), (byte) 0, false);
					}
					c.getBlock(tempX, y+yInd, tempZ)
						.setTypeIdAndData(Material.WOOL.getId(), woolColor, false);
					
				}
			}
		}
	}

public void changeHealthBarDirection(){
	dir = !dir;
	updateHealthBar();
}
}
