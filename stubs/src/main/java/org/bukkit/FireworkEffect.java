// Stands in for Bukkit's FireworkEffect: what a firework shows when it bursts.
package org.bukkit;

public class FireworkEffect {
	public enum Type {
		STAR
	}

	public boolean flicker, trail;
	public Type type;
	public Color color;

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final FireworkEffect effect = new FireworkEffect();

		public Builder flicker(boolean flicker) {
			effect.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			effect.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			effect.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			effect.color = color;
			return this;
		}

		/**
		 * Skips Bukkit's check, which throws when no colour was added.
		 */
		public FireworkEffect build() {
			return effect;
		}
	}
}
