/*
 * Config is read once and is never written here; state changes only through selectApp, and stateOf
 * derives each AppState from an app id and the configured app domain.
 */
package config

import android.content.Context
import com.jalradex.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.PreferencesRepository

/**
 * Settings come from string resources. A build with a fixed app id serves that app alone;
 * otherwise the selected app is saved as selected_app_id.
 */
class ConfigurationController(context: Context, val storage: PreferencesRepository) {
    val config: StateFlow<AppConfig> = MutableStateFlow(
        AppConfig(
            context.getString(R.string.base_url),
            context.getString(R.string.app_domain),
            context.getString(R.string.user_agent),
        )
    )
    /**
     * An empty app_id resource means there is no fixed app.
     */
    private val fixedApp = context.getString(R.string.app_id).ifEmpty { null }
    /**
     * A fixed app wins over a saved one; with neither, the state starts with a null app and a null
     * URL.
     */
    private val mutableState = MutableStateFlow(stateOf(fixedApp ?: storage.preferences.getString(SELECTED_APP_ID, null)))
    val state: StateFlow<AppState> = mutableState.asStateFlow()

    fun selectApp(app: String) {
        storage.preferences.edit().putString(SELECTED_APP_ID, app).apply()
        mutableState.value = stateOf(app)
    }

    private fun stateOf(app: String?): AppState {
        val appDomain = config.value.appDomain
        return AppState(app, app?.let { "https://app-$it.$appDomain" }, appDomain, fixedApp == null)
    }

    private companion object {
        const val SELECTED_APP_ID = "selected_app_id"
    }
}
