/*
 * Exposes one SharedPreferences file under a fixed name, opened in private mode so that only this
 * app reads it.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

interface PreferencesRepository {
    val preferences: SharedPreferences
}

class PreferencesRepositoryImpl(context: Context) : PreferencesRepository {
    override val preferences: SharedPreferences = context.getSharedPreferences("jalradex", Context.MODE_PRIVATE)
}
