/*
 * Writes three string preferences to a DataStore file and takes one snapshot of them. Each key is
 * then paired with a kind number and fed to an EnumSettingCollector, which prints what it reads.
 */
package unnamed.example

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.EnumSettingCollector
import unnamed.SettingKey
import unnamed.SettingsSource
import java.io.File

/** Stores setting names in a DataStore file and reads them back as the app's enums. */
fun settingsExample(dir: File) = runBlocking {
    // SupervisorJob keeps one failed child from cancelling the scope. The scope is cancelled at
    // the end so the DataStore's work stops with the example.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // PreferenceDataStoreFactory requires the file name to end in .preferences_pb.
    val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") }
    val trackKind = stringPreferencesKey("trackKind")
    val homeTab = stringPreferencesKey("homeTab")
    val theme = stringPreferencesKey("theme")
    store.edit {
        it[trackKind] = "ARTIST"
        it[homeTab] = "HOME"
        it[theme] = "NO_SUCH_THEME"
    }
    // store.data.first() reads the preferences once, so edits made after this line do not reach
    // source.
    val source = SettingsSource(store.data.first())
    for ((key, kind) in listOf(trackKind to 0, homeTab to 25, theme to 28)) {
        EnumSettingCollector({ println("setting ${key.name} (kind $kind): $it") }, SettingKey(key), kind).invoke(source)
    }
    scope.cancel()
}
