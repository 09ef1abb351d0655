/*
 * Holds a schematic's flat block id and data arrays with their dimensions and copies them into a
 * chunk. build walks the volume bottom up, placing most blocks at once. It swaps wool data for the
 * team color and holds torches and water back until every other block is placed.
 */
package testPlugin;

import java.util.Vector;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildingSchematic {

	
	private String name;
	private byte[] blockIds;
	private byte[] blockData;
	private int height;
	private int width;
	private int length;
	private int height_offset; // the minecraft offset
	private JavaPlugin parent;
	private Vector<Material> laterMats; // mats placed after all other blocks
	
	
	public BuildingSchematic(String name, byte[] blockIds,
			byte[] blockData, int height, int width, int length, int height_offset, JavaPlugin parent) {
		
		this.name = name;
		this.blockIds = blockIds;
		this.blockData = blockData;
		this.height = height;
		this.width = width;
		this.length = length;
		this.height_offset = height_offset;
		
		this.parent = parent;
		laterMats = new Vector<Material>();
		
		laterMats.add(Material.TORCH);
		laterMats.add(Material.REDSTONE_TORCH_OFF);
		laterMats.add(Material.REDSTONE_TORCH_ON);
		laterMats.add(Material.WATER);
		
	}
	
	private class tempBlockData{
		public int type;
		public byte data;
		public Block b;
		public tempBlockData(int type, byte data, Block b) {
			this.type = type;
			this.data = data;
			this.b = b;
		}
		
	}

	/**
	 * Blocks land at chunk-local x=i, z=j and y = y_bonus_offset + height_offset + k. Any
	 * exception stops placement and leaves the blocks already placed. It then logs the last index
	 * tried with the dimensions and array lengths, to show where the arrays ran short.
	 */
	public void build(Chunk c, int y_bonus_offset, byte color) {
		Integer lastIndex = 0;
		Vector<tempBlockData> later = new Vector<tempBlockData>();
		try{
		for (int k = 0; k < height; k++) { // height    // from ground up
			for (int j = 0; j < length; j++) { // length  // from south wall to north wall
				for (int i = 0; i < width; i++) {    // width // from one west wall to another 
					
					// Arrays run y, then z, then x: with width 16 and length 16, i=3, j=2, k=1
					// gives 256+32+3 = 291.
					int index = (k * length * width) + (j * width) + i;
					lastIndex = index;
					int type = blockIds[index] & 0xFF;  // unsigned byte possible 0 - 255,
					byte data = blockData[index];
					
					Block b = c.getBlock(i, y_bonus_offset + k + height_offset, j);
					
					// Torches and water are deferred so they are set only after the blocks around
					// them exist.
					if(laterMats.contains(Material.getMaterial(type))){
						
						later.add(new tempBlockData(type,data, b));
					}
					else{
						
						if(Material.getMaterial(type) == Material.WOOL){
							data = color;
						}
						b.setTypeIdAndData(type, data, false);
					}

				}
			}
		}
		
		for(tempBlockData t : later){
			
			t.b.setTypeIdAndData(t.type, t.data, false);
		}
		}
		catch(Exception e){
			e.printStackTrace();
			parent.getLogger().severe(lastIndex.toString() + ", h:" + height + ", w:"+width+", l:"+length);
			parent.getLogger().severe("id:"+blockIds.length+", data:"+blockData.length);
		}

	}
	
	
	public String getName() {
		return name;
	}
	public int getHeight() {
		return height;
	}
	public int getHeight_offset() {
		return height_offset;
	}

}
