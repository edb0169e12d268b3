/*
 * Handles the slap command. With Settings.useslapcommand true, exactly one argument names an
 * online player, who gets the slapmsg target text while the sender gets the sender text.
 * Settings.useperms decides whether hug.slap is needed to slap at all. Damage is a separate step
 * after the texts, gated by Settings.slapdamage.use and the hug.slapdamage node in both permission
 * modes, and skipped for targets below a health threshold.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SlapCommand implements CommandExecutor
{
	private hug Plugin;
	private FileConfiguration cfg;
	
	public SlapCommand(FileConfiguration cfg, hug hug)
	{
		super();
		
		this.Plugin = hug;
		this.cfg = cfg;
	}
	
	/**
	 * Returns true only inside the enabled path with a matching label. Every other outcome,
	 * including the switch being off, falls through to return false and Bukkit's usage text.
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
		
		// The switch is checked before the label, so with it off the label is never examined.
		if(Plugin.getConfig().getBoolean("Settings.useslapcommand") == true)
		{
			if(commandLabel.equalsIgnoreCase("slap"))
			{
				if(args.length != 1)
				{
					sender.sendMessage(falseargs);
				} else
					if(args.length == 1)
					{
						// Null when no online player matches args[0]; the offline message then
						// replaces both texts and any damage.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						//perms
						
						if(Plugin.getConfig().getBoolean("Settings.useperms") == true)
						{
							if(sender.hasPermission("hug.slap") == true)
							{
								if(target == null)
								{
									sender.sendMessage(userofflinemsg);
								} else
									if(target != null)
									{
										target.sendMessage(cfg.getString("Messages.slapmsg.targetmsg")
												               .replaceAll("<sender>", spieler.getDisplayName()));
										
										sender.sendMessage(cfg.getString("Messages.slapmsg.sendermsg")
												               .replaceAll("<target>", target.getDisplayName()));
										
										if(Plugin.getConfig().getBoolean("Settings.slapdamage.use") == true)
										{
											if(sender.hasPermission("hug.slapdamage") == true)
											{
												// At health 15 or more the target takes
												// Settings.slapdamage.damage, read as an int on each
												// call. At health 14 the target is spared, and the
												// sender is told through slapdamagemsg with <target>
												// set to the target's display name.
												if(target.getHealth() >= 15)
												{
													target.damage(Plugin.getConfig().getInt("Settings.slapdamage.damage"));
												} else {
													
													sender.sendMessage(cfg.getString("Messages.slapdamagemsg")
													                       .replaceAll("<target>", target.getDisplayName()));
													
												}
											
											}
										}
									}
							} else {
								sender.sendMessage(nopermsmsg);
							}
						} else 
							if(Plugin.getConfig().getBoolean("Settings.useperms") == false)
							{
								if(target == null)
								{
									sender.sendMessage(userofflinemsg);
								} else
									if(target != null)
									{
										target.sendMessage(cfg.getString("Messages.slapmsg.targetmsg")
												               .replaceAll("<sender>", spieler.getDisplayName()));
										
										sender.sendMessage(cfg.getString("Messages.slapmsg.sendermsg")
												               .replaceAll("<target>", target.getDisplayName()));
										
										if(Plugin.getConfig().getBoolean("Settings.slapdamage.use") == true)
										{
											// Damage still needs hug.slapdamage here, even though
											// slapping itself needs no node in this branch.
											if(sender.hasPermission("hug.slapdamage") == true)
											{
												if(target.getHealth() >= 15)
												{
													target.damage(Plugin.getConfig().getInt("Settings.slapdamage.damage"));
												} else {
													
													sender.sendMessage(cfg.getString("Messages.slapdamagemsg")
													                       .replaceAll("<target>", target.getDisplayName()));
													
												}
											
											}
										}
									}
							}
					}
					
				return true;
			}
		} else {
			sender.sendMessage("");
		}
		return false;
	}
}
