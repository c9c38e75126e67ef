// Bukkit API stand-in.
package org.bukkit

import org.bukkit.command.*
import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.event.entity.*
import org.bukkit.event.player.*
import org.bukkit.plugin.java.*
import org.yaml.snakeyaml.Yaml

object ChatColor {
	@JvmField val GREEN = "§a"
	/**
	 * Uppercase code letters stay untranslated here, unlike Bukkit, which also converts them.
	 */
	@JvmStatic fun translateAlternateColorCodes(alt: Char, text: String) = text.replace(Regex("[$alt](?=[0-9a-fk-or])"), "§")
}

class Bukkit {
	val listeners = mutableListOf<Listener>()
	val tasks = mutableMapOf<Runnable, Long>()
	var tick = 0L
	fun getPluginManager() = this
	fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
	/**
	 * Scheduling the same Runnable twice keeps only the later delay, unlike Bukkit, which queues
	 * separate tasks.
	 */
	fun runTaskLater(plugin: JavaPlugin, task: Runnable, delay: Long) { tasks[task] = tick + delay }
	private fun <E : Any> call(event: E) = event.also {
		for (l in listeners) for (m in l.javaClass.methods)
			if (m.isAnnotationPresent(EventHandler::class.java) && m.parameterTypes.singleOrNull() == event.javaClass) m.invoke(l, event)
	}
	companion object {
		val server = Bukkit()
		@JvmStatic fun getScheduler() = server
		@JvmStatic fun main(args: Array<String>) {
			val main = Yaml().load<Map<String, String>>(javaClass.getResourceAsStream("/plugin.yml"))
			val plugin = Class.forName(main["main"]).getDeclaredConstructor().newInstance() as JavaPlugin
			plugin.onEnable()
			with(server) {
				generateSequence(::readLine).map { it.split(" ") }.forEach { w ->
					val p = { i: Int -> Player(w[i], false) }
					when (w[0]) {
						"death" -> call(PlayerDeathEvent(p(1)))
						"quit" -> call(PlayerQuitEvent(p(1)))
						"kick" -> call(PlayerKickEvent(p(1)))
						"hit" -> println(call(EntityDamageByEntityEvent(if (w[1] == "mob") Any() else p(1), p(2))).isCancelled)
						"wait" -> {
							tick += w[1].toLong() * 20
							tasks.filterValues { it <= tick }.keys.forEach { tasks -= it; it.run() }
						}
						else -> plugin.onCommand(Player("op", true), Command(w[0].drop(1)), w[0].drop(1), w.drop(1).toTypedArray())
					}
				}
			}
			plugin.onDisable()
		}
	}
}
