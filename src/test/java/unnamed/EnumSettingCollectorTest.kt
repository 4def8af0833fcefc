/*
 * Checks how EnumSettingCollector turns a stored string preference into an enum constant. collect
 * runs one collector against a Preferences snapshot and requires exactly one emitted value. The
 * kind number picks the enum and its default: 0 and 1 are TrackKind with defaults SONG and ARTIST,
 * 3 is Proxy.Type with HTTP, and the kinds 29 and -1 give DefaultVariant.V4.
 */
package unnamed

import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.Proxy

class EnumSettingCollectorTest {
    private val name = stringPreferencesKey("setting")

    private fun collect(kind: Int, stored: String?): Any? = runBlocking {
        val seen = mutableListOf<Any?>()
        val prefs = if (stored == null) preferencesOf() else preferencesOf(name to stored)
        EnumSettingCollector({ seen.add(it) }, SettingKey(name), kind).invoke(SettingsSource(prefs))
        assertEquals(1, seen.size)
        seen[0]
    }

    @Test
    fun storedNameGivesThatConstant() {
        assertEquals(TrackKind.ARTIST, collect(0, "ARTIST"))
        assertEquals(Proxy.Type.SOCKS, collect(3, "SOCKS"))
    }

    @Test
    fun missingOrUnknownNameGivesTheKindsDefault() {
        assertEquals(TrackKind.SONG, collect(0, null))
        assertEquals(TrackKind.ARTIST, collect(1, null))
        // Names match exactly, so lower-case artist counts as unknown and yields the default.
        assertEquals(TrackKind.SONG, collect(0, "artist"))
        assertEquals(TrackKind.ARTIST, collect(1, "NOPE"))
        assertEquals(Proxy.Type.HTTP, collect(3, "FTP"))
    }

    @Test
    fun kindOutsideTheTableGivesDefaultVariant() {
        assertEquals(DefaultVariant.V4, collect(29, null))
        assertEquals(DefaultVariant.V4, collect(-1, "V4"))
    }

    @Test
    fun wrongSourceThrowsBeforeEmitting() = runBlocking {
        val seen = mutableListOf<Any?>()
        val collector = EnumSettingCollector({ seen.add(it) }, SettingKey(name), 5)
        // A source that is not a SettingsSource fails with a cast or null error before anything is
        // emitted.
        for (source in listOf<Any?>("LIKED", null)) {
            val thrown = runCatching { collector.invoke(source) }.exceptionOrNull()
            assertTrue(thrown is ClassCastException || thrown is NullPointerException)
        }
        assertTrue(seen.isEmpty())
    }
}
