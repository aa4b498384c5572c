/*
 * Lets a command sender speak as another online player: /umimic <name> stores that player as
 * target and the sender as mimic. The chat listener then cancels the target's own messages and
 * re-sends the mimic's messages through the target. The exit argument, or the target quitting,
 * clears both fields.
 */
package cyrenia.iMimic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class IMimic extends JavaPlugin implements Listener {
	Player target;
	Player mimic;

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("umimic")) {
			// Returning false makes Bukkit show the command's usage.
			if (args.length != 1)
				return false;
			else if (args[0].equalsIgnoreCase("exit")) {
				if (target != null)
					stopMimic(Bukkit.getServer().getPlayer(sender.getName()));
				else
					sender.sendMessage("§cNot mimicking anyone");
				return true;
			} else {
				// This local shadows the field, which is set only through setTarget.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target != null) {
					setTarget(target);
					mimic = Bukkit.getServer().getPlayer(sender.getName());
					sender.sendMessage("§aNow mimicking " + target.getName());
				} else
					sender.sendMessage("§cPlayer not online");
				return true;
			}
		}
		return false;
	}

	public void setTarget(Player target) {
		this.target = target;
	}

	public void stopMimic(Player snd) {
		// snd is null when the command came from the console
		if (snd != null)
			snd.sendMessage("§aNo longer mimicking " + target.getName());
		target = null;
		mimic = null;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		// equals against a null field is false, so nothing is blocked while no one is mimicked.
		if (event.getPlayer().equals(target)) {
			event.setCancelled(true);
			getLogger().info(
					"A chat message from " + target.getName()
							+ " was blocked");
			getLogger().info("It said: " + event.getMessage());
		} else if (event.getPlayer().equals(mimic)) {
			event.setCancelled(true);
			// Chat as the target
			Player tempT = target;
			// chat() raises a new chat event for the target, and with target null the first branch
			// does not cancel it.
			target = null; // Make it stop blocking
			tempT.chat(event.getMessage()); // Chat
			target = tempT; // Resume blocking the target's own messages
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Passing the mimic sends the stop notice to them.
		if (event.getPlayer().equals(target))
			stopMimic(mimic);
	}
}
