// Stand-in for Bukkit's Server, whose main runs iMimic, reading lines
// "name text" (chat or a /command; name console is the console) and "name" (leaves).
package org.bukkit;

import cyrenia.iMimic.IMimic;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;

/**
 * Bukkit's Server has no main; this one reads players' lines from standard input and feeds them to
 * iMimic.
 */
public interface Server {
	PluginManager getPluginManager();

	Player getPlayer(String name);

	static void main(String[] args) {
		var server = new Server() {
			Map<String, Player> players = new HashMap<>();
			IMimic listener;

			// Only stores the listener, unlike Bukkit, which registers its @EventHandler methods.
			public PluginManager getPluginManager() { return (l, p) -> listener = (IMimic) l; }

			public Player getPlayer(String name) { return players.get(name); }
		};
		Bukkit.server = server;
		IMimic plugin = new IMimic();
		plugin.onEnable();
		for (var in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" ", 2);
			Player player = w[0].equals("console") ? () -> w[0] : server.players.computeIfAbsent(w[0], name -> () -> name);
			if (w.length == 1) {
				server.players.remove(w[0]);
				server.listener.onPlayerQuit(new PlayerQuitEvent(player));
			} else if (!w[1].startsWith("/")) {
				var event = new AsyncPlayerChatEvent(player, w[1]);
				server.listener.onPlayerChat(event);
				if (!event.isCancelled())
					player.chat(w[1]);
			} else {
				String[] c = w[1].substring(1).split(" ");
				if (!plugin.onCommand(player, new Command(c[0]), c[0], Arrays.copyOfRange(c, 1, c.length)))
					player.sendMessage("/" + c[0]);
			}
		}
	}
}
