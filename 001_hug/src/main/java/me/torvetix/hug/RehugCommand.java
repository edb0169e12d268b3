/*
 * Handles the rehug command, which works like hug but uses the rehugmsg texts. Exactly one
 * argument names an online player, who receives the target text with <sender> filled in, while the
 * sender receives the sender text with <target> filled in. When the named player is the sender,
 * only the target text is sent, to the sender. Settings.useperms, read through the plugin on every
 * call, decides whether the fixed node hug.rehug is needed.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RehugCommand implements CommandExecutor
{
	private hug Plugin;
	private FileConfiguration cfg;

	
	public RehugCommand(FileConfiguration cfg, hug hug) 
	{
		//constructor
		super();
		this.Plugin = hug;
		this.cfg = cfg;
		
	}
	/**
	 * Returns false only for a non-player or a label other than rehug, which lets Bukkit show the
	 * usage. Every other path sends a message and returns true.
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
		
		if(commandLabel.equalsIgnoreCase("rehug"))
		{
					
					// Any count other than one, including none, ends with the false-arguments
					// message.
					if(args.length != 1)
					{
						sender.sendMessage(falseargs);
					} else if(args.length == 1) {
						
						Player target = Bukkit.getServer().getPlayer(args[0]);
						
						
						if(this.Plugin.getConfig().getBoolean("Settings.useperms"))
						{
							if(sender.hasPermission("hug.rehug"))
							{
									// With permissions on, the offline case is decided by a fresh
									// lookup of args[0] rather than by target; both come from the
									// same name.
									if(Bukkit.getServer().getPlayer(args[0]) == null)
									{
										sender.sendMessage(userofflinemsg);
									} else
										if(Bukkit.getServer().getPlayer(args[0]) != null) {
											
											if(target.getName() != sender.getName())
											{
												//rehug message
												target.sendMessage(cfg.getString("Messages.rehugmsg.targetmsg")
																	   .replaceAll("<sender>", spieler.getDisplayName()));
												
												sender.sendMessage(cfg.getString("Messages.rehugmsg.sendermsg")
																	   .replaceAll("<target>", target.getDisplayName()));
												
											} else if(target.getName() == sender.getName()) {
												//auto hug message
												sender.sendMessage(cfg.getString("Messages.rehugmsg.targetmsg")
																	   .replaceAll("<sender>", spieler.getDisplayName()));
											}
											
										 }
								
							
							} else {
								
								//no perms
								sender.sendMessage(nopermsmsg);
							}
						} else {
							
							// Without permissions the same flow runs on target directly, with no
							// node check.
							if(this.Plugin.getConfig().getBoolean("Settings.useperms") == false)
							{
								
								if(target == null)
								{
									//user offline
									sender.sendMessage(userofflinemsg);
								} else
									if(target != null)
									{
										
										if(target.getName() != sender.getName()) {
											//rehug message
											target.sendMessage(cfg.getString("Messages.rehugmsg.targetmsg")
																   .replaceAll("<sender>", spieler.getDisplayName()));
											
											sender.sendMessage(cfg.getString("Messages.rehugmsg.sendermsg")
																   .replaceAll("<target>", target.getDisplayName()));
											
										} else if(target.getName() == sender.getName()) {
											//auto hug message
											sender.sendMessage(cfg.getString("Messages.rehugmsg.targetmsg")
																   .replaceAll("<sender>", spieler.getDisplayName()));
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
