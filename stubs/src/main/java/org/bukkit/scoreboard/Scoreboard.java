// Stands in for Bukkit's Scoreboard: its objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Ignores both arguments, whereas Bukkit throws on a duplicate objective name.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public List<Objective> getObjectives() {
		return objectives;
	}

	public void clearSlot(DisplaySlot slot) {
		for (Objective objective : objectives)
			if (objective.getDisplaySlot() == slot)
				objective.setDisplaySlot(null);
	}
}
