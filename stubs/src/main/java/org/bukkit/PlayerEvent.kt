// Bukkit API stand-in.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerQuitEvent(val player: Player)
/**
 * No reason or cancel flag, unlike Bukkit.
 */
class PlayerKickEvent(val player: Player)
