package org.bukkit.command;

/**
 * Stand-in for the server API: a command that a plug-in names in its plugin.yml.
 */
public abstract class Command {
}
