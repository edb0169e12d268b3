/*
 * Logs to the console on enable and disable, and in onCommand handles four chat commands: hug,
 * rehug and kiss each message one named player and the sender, while hugall broadcasts to
 * everyone. Each command is matched on the typed label, ignoring case, and checks its own
 * permission node of the form hug.<command> before acting. German replies report an offline or
 * unknown target, an attempt to target oneself, or a missing permission.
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
	
	@Override
	public void onDisable() { 
		System.out.println("Hug ist Inaktiv!");
	}
	
	@Override
	public void onEnable() {
		// Name and version come from the plugin's description file, so the enable message follows
		// that metadata.
		PluginDescriptionFile descFile = getDescription();
		System.out.println(descFile.getName() + " v " + descFile.getVersion() + " ist Aktiv!");      
    }
	
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Matching on commandLabel rather than cmd.getName() means only the literal label hug, in
		// any letter case, reaches this branch.
		if(commandLabel.equalsIgnoreCase("hug")) {
			// With no target argument, returning false makes Bukkit show the command's usage text
			// instead of a custom reply.
			if(args.length == 0){
				return false;
			}
			// getPlayer returns null when no online player matches args[0], and that null is
			// handled further down as the offline case.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (sender.hasPermission("hug.hug")) {
				// A null target passes this test on purpose, so the inner branch can answer it
				// with the offline message.
				if(target == null || target.getName() != sender.getName()){
					if(target != null && target.getServer().getPlayer(args[0]).isOnline()){
	            		sender.sendMessage(ChatColor.DARK_PURPLE + "Du hast " + ChatColor.LIGHT_PURPLE + target.getName() + ChatColor.DARK_PURPLE + " geknuddelt :3");
	                	target.sendMessage(ChatColor.DARK_PURPLE + "Du wurdest von " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " geknuddelt :3");
	            	} else {
	            		sender.sendMessage("Der Spieler ist Offline ");
	            	}
				}else{
					sender.sendMessage(ChatColor.RED + "Du kannst dich nicht selbst Knuddeln!");
				}
          
        }else {
            	sender.sendMessage("Du hast keinen Zugriff auf diesen Befehl!");
            }
			// Returning true for every outcome with a name keeps Bukkit from also printing the
			// command's usage text.
			return true;
	 }
	
	// rehug follows the same steps as hug under the hug.rehug permission, adding "zurück" to each
	// message.
	if(commandLabel.equalsIgnoreCase("rehug")) {
		if(args.length == 0){
			return false;
		}
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if (sender.hasPermission("hug.rehug")) {
			if(target == null || target.getName() != sender.getName()){
				if(target != null && target.getServer().getPlayer(args[0]).isOnline()){
            		sender.sendMessage(ChatColor.DARK_PURPLE + "Du hast " + ChatColor.LIGHT_PURPLE + target.getName() + ChatColor.DARK_PURPLE + " zurück geknuddelt :3");
                	target.sendMessage(ChatColor.DARK_PURPLE + "Du wurdest von " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " zurück geknuddelt :3");
            	} else {
            		sender.sendMessage("Der Spieler ist Offline ");
            	}
			}else{
				sender.sendMessage(ChatColor.RED + "Du kannst dich nicht selbst Zurück Knuddeln!");
			}
      
    }else {
        	sender.sendMessage("Du hast keinen Zugriff auf diesen Befehl!");
        }
		return true;
 }
	
	// kiss repeats the hug flow under the hug.kiss permission, with kiss wording.
	if(commandLabel.equalsIgnoreCase("kiss")) {
		if(args.length == 0){
			return false;
		}
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if (sender.hasPermission("hug.kiss")) {
			if(target == null || target.getName() != sender.getName()){
				if(target != null && target.getServer().getPlayer(args[0]).isOnline()){
            		sender.sendMessage(ChatColor.DARK_PURPLE + "Du hast " + ChatColor.LIGHT_PURPLE + target.getName() + ChatColor.DARK_PURPLE + " geküsst <3");
                	target.sendMessage(ChatColor.DARK_PURPLE + "Du wurdest von " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " geküsst <3");
            	} else {
            		sender.sendMessage("Der Spieler ist Offline ");
            	}
			}else{
				sender.sendMessage(ChatColor.RED + "Du kannst dich nicht selbst Küssen!");
			}
 
        }else {
            	sender.sendMessage("Du hast keinen Zugriff auf diesen Befehl!");
            }
			return true;
	 }
	
	// hugall takes no argument and has no target, so only the permission check applies.
	if(commandLabel.equalsIgnoreCase("hugall")) {
		
		if (sender.hasPermission("hug.hugall")) {
            	sender.sendMessage(ChatColor.DARK_PURPLE + "Du hast alle geknuddelt :3");
                // broadcastMessage reaches every online player, the sender included, with the
                // sender's name inserted.
                Bukkit.getServer().broadcastMessage(ChatColor.DARK_PURPLE + "Du wurdest von " + ChatColor.LIGHT_PURPLE + sender.getName() + ChatColor.DARK_PURPLE + " geknuddelt :3");
            
        }else {
            	sender.sendMessage("Du hast keinen Zugriff auf diesen Befehl!");
            }
			return true;
	 }
	
	
	// Any label other than the four handled returns false, which has Bukkit show that command's
	// usage text.
	return false;    
}
}
