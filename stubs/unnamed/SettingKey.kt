// Adapter over androidx.datastore: a string setting key, standing for the app's DataStore key.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SettingKey(val key: Preferences.Key<String>) {
    constructor(name: String) : this(stringPreferencesKey(name))
}
