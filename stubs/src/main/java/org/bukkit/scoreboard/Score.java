// Stands in for Bukkit's Score: one line's value.
package org.bukkit.scoreboard;

public class Score {
	public int score;

	public void setScore(int score) {
		this.score = score;
	}
}
