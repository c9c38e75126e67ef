// Bukkit API stand-in.
package org.bukkit.event.entity

import org.bukkit.entity.Player

class PlayerDeathEvent(val entity: Player)
/**
 * Damager may be any object here; Bukkit requires an Entity.
 */
class EntityDamageByEntityEvent(val damager: Any, val entity: Any) {
	var isCancelled = false
}
