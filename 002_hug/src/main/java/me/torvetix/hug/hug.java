/*
 * Handles four chat commands for a Bukkit plugin: hug, rehug, kiss and hugall. onCommand compares
 * the typed label without regard to case. Each of hug, rehug and kiss needs a player name as its
 * first argument and its own permission node. It then messages both the sender and that player.
 * Enabling and disabling only print status lines to standard output.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class hug extends JavaPlugin {

	public static hug plugin;
	
	/**
	 * Prints a shutdown notice to standard output.
	 */
	public void onDisable(){
		System.out.println("Hug is Disabled!");
	}

	public void onEnable(){
		// Name and version come from the plugin's description file, so the startup line matches
		// whatever that file declares.
		PluginDescriptionFile descFile = this.getDescription();
		System.out.println(descFile.getName() + " v " + descFile.getVersion() + " is Enabled!");
	}

	/**
	 * Returns true when a known label was handled, including the denial and offline messages.
	 * False makes Bukkit show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	 if (commandLabel.equalsIgnoreCase("hug")) {
		 // With no argument there is no player name, so this returns false to show usage. Without
		 // it, the lookup below would index past the end of args.
		 if(args.length == 0){
		 	return false;
		 }
		 // The lookup runs before the permission check and gives null when no online player
		 // matches the name.
		 Player target = Bukkit.getServer().getPlayer(args[0]);
		 if(sender.hasPermission("hug.hug")){
			 // A null target passes this test on purpose, so the next check can report it as
			 // offline rather than as a self-hug.
			 if(target == null || target.getName() != sender.getName()){
				 // The null test comes first so that a missing player reaches the offline message
				 // instead of a method call on null.
				 if(target != null && target.getServer().getPlayer(args[0]).isOnline()){
					 sender.sendMessage(ChatColor.DARK_PURPLE + "You hugged " + ChatColor.LIGHT_PURPLE +target.getName() + ChatColor.DARK_PURPLE+   " :3");
					 target.sendMessage(ChatColor.DARK_PURPLE + "You was hugged by " + ChatColor.LIGHT_PURPLE+ sender.getName() + ChatColor.DARK_PURPLE+ " :3");
					 
				 } else {
					 sender.sendMessage("The player is Offline!");
				 }
			 } else {
				 sender.sendMessage(ChatColor.RED + "You can't hug yourself");
			 }
		 } else {
			 sender.sendMessage("Permission denied!"); 
		 }
		 return true;
	    } else if(commandLabel.equalsIgnoreCase("rehug")) {
	        if(args.length == 0){
	        	return false;
	        }
	        Player target = Bukkit.getServer().getPlayer(args[0]);
	        if(sender.hasPermission("hug.rehug")){
	        	if(target == null || target.getName() != sender.getName()){
	        		if(target != null && target.getServer().getPlayer(args[0]).isOnline()){
	        			sender.sendMessage(ChatColor.DARK_PURPLE + "You rehugged " + ChatColor.LIGHT_PURPLE +target.getName() + ChatColor.DARK_PURPLE+ " :3");
	        			target.sendMessage(ChatColor.DARK_PURPLE + "You was rehugged by " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " :3");
	        		} else {
	        			sender.sendMessage("The player is Offline");
	        		}
	        	} else {
	        		sender.sendMessage(ChatColor.RED + "You can't rehug yourself!");
	        	}
	        } else {
	        	sender.sendMessage("Permission denied!");
	        }
	        return true;
	       } else if(commandLabel.equalsIgnoreCase("kiss")) {
	        if(args.length == 0){
	        	return false;
	        }
	        Player target = Bukkit.getServer().getPlayer(args[0]);
	        if(sender.hasPermission("hug.kiss")){
	        	if(target == null || target.getName() != sender.getName()){
	        		if(target != null && target.getServer().getPlayer(args[0]).isOnline()){
	        			sender.sendMessage(ChatColor.DARK_PURPLE +"You kissed " + ChatColor.LIGHT_PURPLE +target.getName() + ChatColor.DARK_PURPLE+ " <3");
	        			target.sendMessage(ChatColor.DARK_PURPLE + "You was kissed by " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " <3");
	        		} else {
	        			sender.sendMessage("The player is Offline");
	        		}
	        	} else {
	        		sender.sendMessage(ChatColor.RED + "You can't kiss yourself");
	        	}
	        } else {
	        	sender.sendMessage("Permission denied!");	
	        }
	        return true;
	       } else if(commandLabel.equalsIgnoreCase("hugall")) {
	    	   // Hugall takes no argument. The broadcast reaches every online player, the sender
	    	   // included.
	    	   if(sender.hasPermission("hug.hugall")){
	    		   sender.sendMessage(ChatColor.DARK_PURPLE + "You hugged all Online players :3");
	    		   Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "You was hugged by " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " :3");
	    	   } else {
	    		   sender.sendMessage("Permission denied!"); 
	    	   }
	    	   return true;
	       }
	 // Any other label is left unhandled.
	 return false; 
     }
     
}
