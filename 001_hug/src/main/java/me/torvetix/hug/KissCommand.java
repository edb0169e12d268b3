/*
 * Handles the kiss command: a player names exactly one online player, and the configured kiss
 * texts go to that player and back to the sender. There is no separate case for naming oneself, so
 * a self-kiss sends both texts to the same player. Settings.useperms decides whether the fixed
 * node hug.kiss is required, and the message texts come from the cfg given at construction.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class KissCommand implements CommandExecutor
{
	private hug Plugin;
	private FileConfiguration cfg;

	
	public KissCommand(FileConfiguration cfg, hug hug) 
	{
		//constructor
		super();
		this.Plugin = hug;
		this.cfg = cfg;
		
	}
	/**
	 * Returns false only for a non-player or another label. Wrong argument counts, offline targets
	 * and a missing permission all get a red message and return true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		String nopermsmsg = ChatColor.RED 
							+  cfg.getString("Messages.nopermsmsg");
		String userofflinemsg = ChatColor.RED 
								+ cfg.getString("Messages.userofflinemsg");
		String falseargs = ChatColor.RED
							+ cfg.getString("Messages.falseargsmsg");
		
		if(!(sender instanceof Player))
		{
			return false;
		}
		Player spieler = (Player)sender;
		
		if(commandLabel.equalsIgnoreCase("kiss"))
		{
					
					if(args.length != 1)
					{
						sender.sendMessage(falseargs);
					} else if(args.length == 1) {
						
						// Null when no online player matches the given name; both permission
						// branches test this before sending.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						
						
						if(this.Plugin.getConfig().getBoolean("Settings.useperms") == true)
						{
							
							// The node is fixed to hug.kiss and does not depend on the plugin
							// name.
							if(sender.hasPermission("hug.kiss") == true)
							{
								
								if(target == null)
								{
									sender.sendMessage(userofflinemsg);
								} else {
									if(target != null) {
										
										target.sendMessage(cfg.getString("Messages.kissmsg.targetmsg")
															   .replaceAll("<sender>", spieler.getDisplayName()));
											
										sender.sendMessage(cfg.getString("Messages.kissmsg.sendermsg")
																.replaceAll("<target>", target.getDisplayName()));
											
									}
								}
							} else {
								
								sender.sendMessage(nopermsmsg);
								
							}
							
							
							
						} else { //no perms usage
							
							if(this.Plugin.getConfig().getBoolean("Settings.useperms") == false)
							{
								
								if(target == null)
								{
									 
									sender.sendMessage(userofflinemsg);
									
								} else {
									
									if(target != null) {
										
										target.sendMessage(cfg.getString("Messages.kissmsg.targetmsg")
															   .replaceAll("<sender>", spieler.getDisplayName()));
											
										sender.sendMessage(cfg.getString("Messages.kissmsg.sendermsg")
																.replaceAll("<target>", target.getDisplayName()));
											
									}
								}
							}
						}
					}
		} else {
			return false;
		}
		return true;
	}
}
