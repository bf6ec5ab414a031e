/*
 * Shared chat prefixes: each is a coloured label followed by white, so any text appended after a
 * prefix shows in white.
 */
package me.rens4000.essentials.utils;

public class ChatUtils {
    public static String Error = org.bukkit.ChatColor.RED + "ERROR >> " + org.bukkit.ChatColor.WHITE;
    public static String Command = org.bukkit.ChatColor.GREEN + "Command >> " + org.bukkit.ChatColor.WHITE;
    public static String Msg = org.bukkit.ChatColor.YELLOW + "Message >> " + org.bukkit.ChatColor.WHITE;
    public static String Welcome = org.bukkit.ChatColor.GREEN + "Welcome >> "+ org.bukkit.ChatColor.WHITE;
}
