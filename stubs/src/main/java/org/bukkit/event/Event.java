// Stands in for Bukkit's Event: something the server tells the listeners of, which they may cancel.
package org.bukkit.event;

public class Event {
	public boolean cancelled;

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
