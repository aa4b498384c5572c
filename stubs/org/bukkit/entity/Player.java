// Stand-in.
package org.bukkit.entity;

public interface Player extends org.bukkit.command.CommandSender {
	/**
	 * Only prints, unlike Bukkit, which sends it as the player's chat.
	 */
	default void chat(String message) { System.out.println("<" + getName() + "> " + message); }
}
