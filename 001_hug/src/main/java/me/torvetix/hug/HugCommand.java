/*
 * Handles the hug command for players. With exactly one argument it looks up an online player by
 * that name and sends the configured hug texts to both sides, or only to the sender when the
 * target is the sender. Settings are read through the plugin's getConfig on every call, while
 * message texts come from the cfg given to the constructor. When Settings.useperms is true the
 * sender also needs a permission node built from the plugin name and the label; when it is false
 * anyone may hug.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class HugCommand implements CommandExecutor
{
	/**
	 * Source of Settings.useperms and of the plugin name used to build the permission node.
	 */
	private hug Plugin;
	private FileConfiguration cfg;

	
	public HugCommand(FileConfiguration cfg, hug hug) 
	{
		//constructor
		super();
		this.Plugin = hug;
		this.cfg = cfg;
		
	}
	/**
	 * Returns false only for a non-player or a label other than "hug", and Bukkit then shows the
	 * usage. Every handled case, errors included, returns true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Error texts get a red prefix; the hug texts below are sent exactly as configured, with
		// only their placeholders replaced.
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
		
		if(commandLabel.equalsIgnoreCase("hug"))
		{
					
					// No arguments, or two and more, give the false-arguments message and still
					// return true, so Bukkit shows no usage text.
					if(args.length != 1)
					{
						sender.sendMessage(falseargs);
					} else if(args.length == 1) {
						
						Player target = Bukkit.getServer().getPlayer(args[0]);
						
						
						if(this.Plugin.getConfig().getBoolean("Settings.useperms") == true)
						{
							// The node is the plugin name, a dot and the lowercased label, so a
							// plugin named Hug run through the hug label needs Hug.hug.
							if(sender.hasPermission(this.Plugin.getDescription().getName() + "." + commandLabel.toLowerCase()))
							{
								if(target == null)
								{
									sender.sendMessage(userofflinemsg);
								} else
									if(target != null) {
										
										// For two different players, the target sees the target
										// text with <sender> set to the sender's display name, and
										// the sender sees the sender text with <target> set to the
										// target's display name. Hugging oneself sends only the
										// target text, to the sender.
										if(target.getName() != sender.getName())
										{
											//hug message
											target.sendMessage(cfg.getString("Messages.hugmsg.targetmsg")
																   .replaceAll("<sender>", spieler.getDisplayName()));
											
											sender.sendMessage(cfg.getString("Messages.hugmsg.sendermsg")
																.replaceAll("<target>", target.getDisplayName()));
											
										}  else  if(target.getName() == sender.getName())
										{
											//auto hug message
											sender.sendMessage(cfg.getString("Messages.hugmsg.targetmsg")
																   .replaceAll("<sender>", spieler.getDisplayName()));
										}
										
									}
								
							} else {
								sender.sendMessage(nopermsmsg);
							}
						} else { //no perms usage
							
							if(this.Plugin.getConfig().getBoolean("Settings.useperms") == false)
							{
								
								
									// A second lookup of the same name decides the offline case
									// here, and the null check on target below then guards the
									// sends.
									if(!(Bukkit.getServer().getPlayer(args[0]) == null))
									{
										
										if(target != null)
										{
											if(target.getName() != sender.getName()) {
												//hug message
												target.sendMessage(cfg.getString("Messages.hugmsg.targetmsg")
																	   .replaceAll("<sender>", spieler.getDisplayName()));
	
												sender.sendMessage(cfg.getString("Messages.hugmsg.sendermsg")
																	   .replaceAll("<target>", target.getDisplayName()));
	
											} else if(target.getName() == sender.getName()) {
												//auto hug message
												sender.sendMessage(cfg.getString("Messages.hugmsg.targetmsg")
																	   .replaceAll("<sender>", spieler.getDisplayName()));
	
											}
											
										}
										
									} else {
										
										sender.sendMessage(userofflinemsg);
										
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
