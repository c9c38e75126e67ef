// Bukkit API stand-in.
package org.bukkit.command

/**
 * Concrete and directly constructible here, unlike Bukkit's abstract Command.
 */
class Command(val name: String)
interface CommandSender {
	fun sendMessage(message: String)
	fun hasPermission(name: String): Boolean
}
