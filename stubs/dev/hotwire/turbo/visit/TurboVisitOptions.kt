/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.visit

/**
 * Turbo also has RESTORE.
 */
enum class TurboVisitAction { ADVANCE, REPLACE }

data class TurboVisitOptions(val action: TurboVisitAction = TurboVisitAction.ADVANCE)
