// Bukkit API stand-in.
package org.bukkit.entity

import org.bukkit.command.CommandSender

class Player(val name: String, val op: Boolean) : CommandSender {
	override fun sendMessage(message: String) = println("$name: $message")
	/**
	 * Any permission equals op status here, unlike Bukkit.
	 */
	override fun hasPermission(name: String) = op
}
