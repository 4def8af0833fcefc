// Adapter over androidx.datastore: a snapshot of the stored settings (DataStore Preferences).
package unnamed

import androidx.datastore.preferences.core.Preferences

class SettingsSource(val preferences: Preferences) {
    /** The name stored under [key], or null when none is stored. */
    fun read(key: SettingKey): String? = preferences[key.key]
}
