// Bukkit API stand-in.
package org.bukkit.configuration.file

class FileConfiguration(val values: Map<String, Any>) {
	/**
	 * A missing path throws here; Bukkit returns 0 or null.
	 */
	fun getInt(path: String) = values[path] as Int
	fun getString(path: String) = values[path] as String
}
