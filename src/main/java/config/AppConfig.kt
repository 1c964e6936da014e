/*
 * Value types for the settings read from resources and for the selected-app state, which changes
 * when an app is picked.
 */
package config

data class AppConfig(
    @JvmField val baseUrl: String,
    @JvmField val appDomain: String,
    @JvmField val userAgent: String,
)

/**
 * The selected app: its id, its URL on the app domain, and whether the build lets the user pick
 * among several apps.
 */
data class AppState(
    val currentApp: String?,
    val appUrl: String?,
    val appDomain: String,
    val hasMultipleApps: Boolean,
)
