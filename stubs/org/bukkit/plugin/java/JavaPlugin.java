// Stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;

public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
	public Server getServer() { return Bukkit.getServer(); }

	/**
	 * Named by class, unlike Bukkit's logger prefixed with the plugin name.
	 */
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
