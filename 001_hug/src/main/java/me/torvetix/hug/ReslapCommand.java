/*
 * Handles the reslap command, which answers a slap with configured texts and may also deal damage.
 * Nothing happens unless Settings.slapdamage.useslapcommand is true; then exactly one argument
 * names an online player, who gets the reslapmsg target text while the sender gets the sender
 * text. After the texts, damage applies only when Settings.slapdamage.use is true and the sender
 * holds hug.slapdamage, whatever Settings.useperms says. The hug.reslap node is checked only when
 * Settings.useperms is true.
 */
package me.torvetix.hug;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReslapCommand implements CommandExecutor
{
	private hug Plugin;
	private FileConfiguration cfg;
	
	public ReslapCommand(FileConfiguration cfg, hug hug)
	{
		super();
		
		this.Plugin = hug;
		this.cfg = cfg;
	}
	
	/**
	 * Returns true only when the feature switch is on and the label is reslap. A disabled switch,
	 * a non-player or another label all return false, so Bukkit adds its usage text.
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
		
		if(Plugin.getConfig().getBoolean("Settings.slapdamage.useslapcommand") == true)
		{
			if(commandLabel.equalsIgnoreCase("reslap"))
			{
				if(args.length != 1)
				{
					sender.sendMessage(falseargs);
				} else
					if(args.length == 1)
					{
						Player target = Bukkit.getServer().getPlayer(args[0]);
						//perms
						
						if(Plugin.getConfig().getBoolean("Settings.useperms") == true)
						{
							if(sender.hasPermission("hug.reslap") == true)
							{
								if(target == null)
								{
									sender.sendMessage(userofflinemsg);
								} else
									if(target != null)
									{
										target.sendMessage(cfg.getString("Messages.reslapmsg.targetmsg")
												               .replaceAll("<sender>", spieler.getDisplayName()));
										
										sender.sendMessage(cfg.getString("Messages.reslapmsg.sendermsg")
												               .replaceAll("<target>", target.getDisplayName()));
										
										// The damage step runs after both texts are sent, so the
										// target sees the message even when no damage follows.
										if(Plugin.getConfig().getBoolean("Settings.slapdamage.use") == true)
										{
											if(sender.hasPermission("hug.slapdamage") == true)
											{
												// Damage is dealt only at health 15 or more. A
												// target at 20 takes Settings.slapdamage.damage; one
												// at 10 takes none, and the sender gets
												// slapdamagemsg instead.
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
										target.sendMessage(cfg.getString("Messages.reslapmsg.targetmsg")
												               .replaceAll("<sender>", spieler.getDisplayName()));
										
										sender.sendMessage(cfg.getString("Messages.reslapmsg.sendermsg")
												               .replaceAll("<target>", target.getDisplayName()));
										
										// The hug.slapdamage check is the same as in the
										// permission branch, so damage still needs that node even
										// when Settings.useperms is false.
										if(Plugin.getConfig().getBoolean("Settings.slapdamage.use") == true)
										{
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
