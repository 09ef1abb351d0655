/*
 * Drives the plug-in through a StandInServer with console lines such as "Ann /join" or "tick 39",
 * then checks the resulting blocks, messages, sidebar scores and plug-in statics. Before each test
 * the plug-in is loaded from the test class path and Ann joins, still without a team.
 */
package testPlugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class TestPluginTest {
	/**
	 * The server sends the plugin.yml usage whenever onCommand returns false, so this text must
	 * match that entry.
	 */
	static final String usage = "/build <list|Mine|Lumbermill|Barracks>";
	StandInServer server = new StandInServer();
	Player ann;

	@BeforeEach
	void joinAnn() throws Exception {
		// The test class loader finds the plug-in's plugin.yml and main class on the test class
		// path.
		server.load(getClass().getClassLoader());
		server.line("join Ann");
		ann = Bukkit.getPlayer("Ann");
	}

	String lastMessage() {
		return ann.messages.get(ann.messages.size() - 1);
	}

	Block block(int x, int y, int z) {
		return server.world.getBlockAt(x, y, z);
	}

	Objective sidebar(Player player) {
		return player.scoreboard.getObjectives().get(0);
	}

	@Test
	void enableLoadsSchematicsLeavingOutMissing() throws Exception {
		assertEquals(Set.of("Mine", "Lumbermill", "Barracks"), TestPlugin.schematicMap.keySet());
		File mine = new File(TestPlugin.schematicDir + "building_Mine.schematic"), aside = new File(mine + ".aside");
		// With the Mine file moved aside, enabling again must skip it, and the finally puts it
		// back for the other tests.
		assertTrue(mine.renameTo(aside));
		try {
			server.load(getClass().getClassLoader());
			assertEquals(Set.of("Lumbermill", "Barracks"), TestPlugin.schematicMap.keySet());
		} finally {
			aside.renameTo(mine);
		}
	}

	@Test
	void joinGivesNextColourAndSidebarUntilFourTeams() throws Exception {
		server.line("Ann /join");
		PTeam team = TestPlugin.playerMap.get("Ann");
		assertEquals(ChatColor.DARK_PURPLE, team.getColor());
		assertEquals(DisplaySlot.SIDEBAR, sidebar(ann).getDisplaySlot());
		assertEquals(500, sidebar(ann).scores.get(ChatColor.GOLD + "Gold").score);
		assertEquals(0, sidebar(ann).scores.get(ChatColor.GREEN + "Lumber").score);
		server.line("Ann /join");
		assertEquals("already in list", lastMessage());
		// Together with Ann, B, C and D make four teams, so E is refused.
		for (String name : List.of("B", "C", "D", "E")) {
			server.line("join " + name);
			server.line(name + " /join");
		}
		assertEquals(ChatColor.BLUE, TestPlugin.playerMap.get("D").getColor());
		assertEquals(List.of("Max. nr of teams reached."), Bukkit.getPlayer("E").messages);
	}

	@Test
	void buildListNamesBuildings() throws Exception {
		server.line("Ann /build list");
		// The names follow the header on their own lines, indented by two spaces, in the order
		// Mine, Lumbermill, Barracks.
		assertEquals(TestPlugin.buildListMessage + "\n  Mine\n  Lumbermill\n  Barracks", lastMessage());
	}

	@Test
	void buildPlacesTeamColouredBuildingWithGreenBar() throws Exception {
		server.line("Ann /build Mine");
		assertEquals("Please join a team first.", lastMessage());
		server.line("Ann /join");
		server.line("Ann /build");
		assertEquals(usage, lastMessage());
		server.line("Ann /build Castle");
		assertEquals(usage, lastMessage());
		server.line("Ann /build Mine");
		assertEquals(35, block(0, 67, 0).id);
		assertEquals(2, block(0, 67, 0).data);
		assertEquals(50, block(4, 65, 4).id);
		// Right after building, the whole bar, x 3 to 13 at y 71 and z 8, carries data 5.
		for (int x = 3; x <= 13; x++)
			assertEquals(5, block(x, 71, 8).data);
	}

	@Test
	void healthBarTurnsEvery40Ticks() throws Exception {
		server.line("Ann /join");
		server.line("Ann /build Mine");
		// The bar holds its place for 39 ticks and moves on the 40th, from (3,71,8) to (8,71,3).
		server.line("tick 39");
		assertEquals(35, block(3, 71, 8).id);
		server.line("tick 1");
		assertEquals(0, block(3, 71, 8).id);
		assertEquals(35, block(8, 71, 3).id);
	}

	@Test
	void testDamagesBuildingInPlayersChunk() throws Exception {
		server.line("Ann /join");
		server.line("Ann /build Mine");
		server.line("Ann /test");
		// One /test drops the first building to 900, after which the bar keeps data 5 up to x 11
		// and shows data 14 from x 12.
		assertEquals(900, TestPlugin.buildings.get(0).getHealth());
		assertEquals(5, block(11, 71, 8).data);
		assertEquals(14, block(12, 71, 8).data);
		// x and z 40 lie in chunk 2 (40 >> 4 = 2), away from the Mine's blocks in chunk 0.
		server.line("tp Ann 40 64 40");
		server.line("Ann /test");
		assertEquals("/test, standing in a chunk with a building", lastMessage());
	}

	@Test
	void sidebarComesBackOnLoginAndGoesOnDisable() throws Exception {
		server.line("Ann /join");
		server.line("quit Ann");
		// Rejoining makes a new Player, so the sidebar checked next must have been set up again on
		// join.
		server.line("join Ann");
		Player again = Bukkit.getPlayer("Ann");
		assertEquals(DisplaySlot.SIDEBAR, sidebar(again).getDisplaySlot());
		server.line("stop");
		assertNull(sidebar(again).getDisplaySlot());
	}
}
