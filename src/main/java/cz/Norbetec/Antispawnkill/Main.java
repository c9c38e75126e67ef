/*
 * Gives players a timed shield from other players' damage after they die. A death adds the
 * player's name to nopvp and schedules its removal after the configured "time" seconds. While a
 * name is listed, player-on-player hits on that player are cancelled and the attacker is sent the
 * configured prefix and message. Quitting or being kicked moves the name from nopvp to left, so
 * the pending task removes that mark instead.
 */
package cz.Norbetec.Antispawnkill;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Names of the players currently shielded, matched by name.
	 */
	private List<String> nopvp = new ArrayList<String>();
	/**
	 * Names whose pending expiry task must be skipped, one entry per quit or kick while shielded.
	 */
	private List<String> left = new ArrayList<String>();
	
	
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	public void onDisable() {
		if(nopvp.size() > 0) {
			nopvp.clear();
		}
	}
	
	
	@EventHandler
	public void death(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		// A second death while still shielded neither restarts the timer nor schedules another.
		if(!nopvp.contains(p.getName())) {
		nopvp.add(p.getName());
		stopprotect(p);
		}
	}
	
	
	public void stopprotect(final Player p) {
		// With time set to 10 the delay is 200 ticks.
		int sec = getConfig().getInt("time");
		// Protection ends after the configured seconds (20 ticks per second)
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			public void run() {
				// If the player quit or was kicked first, its mark is taken and this does
				// nothing.
				if(!left.remove(p.getName())) {
					nopvp.remove(p.getName());
				}
			}
		}, sec * 20);
	}
	
	
	@EventHandler
	public void leave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(nopvp.contains(p.getName())) {
			nopvp.remove(p.getName());
			left.add(p.getName());
		}
	}
	
	
	@EventHandler
	public void kick(PlayerKickEvent e) {
		Player p = e.getPlayer();
		if(nopvp.contains(p.getName())) {
			nopvp.remove(p.getName());
			left.add(p.getName());
		}
	}
	
	
	@EventHandler
	public void hit(EntityDamageByEntityEvent e) {
		if(!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		// The config is read on each hit, so a reload takes effect at once.
		String Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
		String Protected = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Message"));
		Player p = (Player)e.getEntity();
		Player dam = (Player)e.getDamager();
		if(nopvp.contains(p.getName())) {
			e.setCancelled(true);
			dam.sendMessage(Prefix+Protected);
		}
	}
	
	
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(cmd.getName().equalsIgnoreCase("antisk")) {
				if(args.length > 0) {
				// A missing permission or unknown argument falls through to false.
				if(args[0].equalsIgnoreCase("reload") && sender.hasPermission("antispawnkill.reload")) {
						reloadConfig();
						sender.sendMessage(ChatColor.GREEN+"Config reloaded!");
						return true;
					}
				}
			}
			return false;
		}
}
