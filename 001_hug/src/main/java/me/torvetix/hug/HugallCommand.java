/*
 * Broadcasts the configured hugall text, with <sender> replaced by the sender's display name, when
 * a player runs hugall with no arguments. If Settings.useperms is true, the sender first needs the
 * node formed from the plugin name, a dot and the lowercased label, and is otherwise refused with
 * a red message.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class HugallCommand implements CommandExecutor
{
	private hug Plugin;
	private FileConfiguration cfg;

	  
	  public HugallCommand(FileConfiguration cfg, hug hug)
	  {
	    this.Plugin = hug;
	    this.cfg = cfg;
	  }
	  
	  /**
	   * Returns false only for a non-player or a label other than "hugall", and Bukkit then shows
	   * the usage.
	   */
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	  {
	    String nopermsmsg = ChatColor.RED + this.cfg.getString("Messages.nopermsmsg");
	    
	    String falseargs = ChatColor.RED + this.cfg.getString("Messages.falseargsmsg");
	    
	    if (!(sender instanceof Player)) {
	      return false;
	    }
	    Player spieler = (Player)sender;
	    if (commandLabel.equalsIgnoreCase("hugall")) {
	      // Any argument at all gives the false-arguments message instead of a broadcast.
	      if (args.length == 0)
	      {
	        if (this.Plugin.getConfig().getBoolean("Settings.useperms")) {
	          if (sender.hasPermission(this.Plugin.getDescription().getName() + "." + commandLabel.toLowerCase()))
	          {
	            Bukkit.getServer().broadcastMessage(this.cfg.getString("Messages.hugallmsg").replaceAll("<sender>", spieler.getDisplayName()));
	          }
	          else
	          {
	            sender.sendMessage(nopermsmsg);
	          }
	        }
	        else if (!this.Plugin.getConfig().getBoolean("Settings.useperms")) {
	          // The same text goes out as in the permission branch; only the gate before it
	          // differs.
	          Bukkit.getServer().broadcastMessage(this.cfg.getString("Messages.hugallmsg").replaceAll("<sender>", spieler.getDisplayName()));
	        }
	      }
	      else if (args.length != 0) {
	        sender.sendMessage(falseargs);
	      }
	    }
	    else {
	      return false;
	    }
	    return true;
	  }
}
