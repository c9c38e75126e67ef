// Bukkit API stand-in.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.command.*
import org.bukkit.configuration.file.FileConfiguration
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
	/**
	 * Fixed path shared by every plugin, unlike Bukkit's per-plugin data folder.
	 */
	private val file = File("plugins/config.yml")
	private var config: FileConfiguration? = null
	abstract fun onEnable()
	abstract fun onDisable()
	abstract fun onCommand(sender: CommandSender, cmd: Command, label: String, args: Array<String>): Boolean
	fun getServer() = Bukkit.server
	fun saveDefaultConfig() {
		file.parentFile.mkdirs()
		if (!file.exists()) file.writeBytes(javaClass.getResourceAsStream("/config.yml")!!.readBytes())
	}
	fun getConfig() = config ?: FileConfiguration(Yaml().load(file.readText())).also { config = it }
	fun reloadConfig() { config = null }
}
