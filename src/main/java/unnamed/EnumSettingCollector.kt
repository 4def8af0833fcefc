/*
 * Maps one stored setting string to a typed enum value and forwards it, acting as a ValueEmitter
 * that wraps another ValueEmitter. Each call to invoke casts its argument to SettingsSource, reads
 * the nullable string stored under key, and picks the target enum from kind, which is fixed at
 * construction. The string is matched by exact constant name through valueOf, and a null read or
 * an unmatched name yields the branch's fixed default instead. A call that completes passes
 * exactly one value to collector, and nothing is cached, so every call reads the source again.
 */
package unnamed

import java.net.Proxy

/**
 * Reads the stored name under [key], turns it into the enum selected by [kind]
 * (falling back to that enum's default when missing or unknown) and passes it on to [collector].
 */
class EnumSettingCollector(
    val collector: ValueEmitter,
    val key: SettingKey,
    val kind: Int,
) : ValueEmitter {
    /**
     * source must be a SettingsSource, or the unchecked cast throws ClassCastException. Only the
     * IllegalArgumentException from valueOf is caught, so any failure from the cast, the read or
     * collector reaches the caller unchanged.
     */
    override suspend fun invoke(source: Any?) {
        // kind selects both the enum class and its default. Values 0 to 28 have their own branch,
        // and every other value, negatives included, falls to the else branch.
        when (kind) {
            // Example: stored "ARTIST" gives TrackKind.ARTIST. A missing key, or a name in another
            // letter case such as "artist", fails the lookup and yields TrackKind.SONG, because
            // valueOf matches names case-sensitively.
            0 -> {
                // let runs only when read returns non-null, so valueOf never receives null. An
                // unmatched name makes valueOf throw, the catch turns that into null, and the
                // elvis operator then supplies the default.
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { TrackKind.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: TrackKind.SONG
                )
            }
            // Same enum as kind 0 but with ARTIST as the default. A stored name decodes
            // identically under both kinds, and the two differ only when the read is null or the
            // name is unknown.
            1 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { TrackKind.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: TrackKind.ARTIST
                )
            }
            // CardKind with CARD as the default. As in every branch, the value passed to collector
            // is never null.
            2 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CardKind.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CardKind.CARD
                )
            }
            // Decodes into java.net.Proxy.Type, whose constants are DIRECT, HTTP and SOCKS. Stored
            // "SOCKS" gives SOCKS, while null or "socks" falls back to HTTP.
            3 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { Proxy.Type.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: Proxy.Type.HTTP
                )
            }
            // Kinds 4 and 8 decode the same way, both into GridLayout with GRID as the default.
            4 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { GridLayout.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: GridLayout.GRID
                )
            }
            5 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { LikedState.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: LikedState.LIKED
                )
            }
            6 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CreateDateSort.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CreateDateSort.CREATE_DATE
                )
            }
            // Kinds 7 and 11 both produce BigSize with BIG as the default.
            7 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { BigSize.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: BigSize.BIG
                )
            }
            8 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { GridLayout.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: GridLayout.GRID
                )
            }
            9 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { LikedFilter.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: LikedFilter.LIKED
                )
            }
            10 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CreateDateFilter.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CreateDateFilter.CREATE_DATE
                )
            }
            11 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { BigSize.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: BigSize.BIG
                )
            }
            12 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CreateDateOrder.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CreateDateOrder.CREATE_DATE
                )
            }
            13 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CustomStyle.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CustomStyle.CUSTOM
                )
            }
            // Same enum and default as kind 13, so the two kinds yield equal values for any stored
            // string.
            14 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CustomStyle.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CustomStyle.CUSTOM
                )
            }
            15 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { LibraryKind.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: LibraryKind.LIBRARY
                )
            }
            16 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { CreateDateTag.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: CreateDateTag.CREATE_DATE
                )
            }
            17 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { LikedTag.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: LikedTag.LIKED
                )
            }
            18 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { DefaultMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: DefaultMode.DEFAULT
                )
            }
            19 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { NoneStatus.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: NoneStatus.NONE
                )
            }
            20 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { UnknownStatus.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: UnknownStatus.UNKNOWN
                )
            }
            21 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { EnhancedMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: EnhancedMode.ENHANCED
                )
            }
            // Same enum and default as kind 21.
            22 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { EnhancedMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: EnhancedMode.ENHANCED
                )
            }
            // Kinds 18, 23 and 27 all decode into DefaultMode with DEFAULT as the default.
            23 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { DefaultMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: DefaultMode.DEFAULT
                )
            }
            24 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { AutoMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: AutoMode.AUTO
                )
            }
            25 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { HomeTab.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: HomeTab.HOME
                )
            }
            26 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { OnlineMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: OnlineMode.ONLINE
                )
            }
            27 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { DefaultMode.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: DefaultMode.DEFAULT
                )
            }
            28 -> {
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { ThemeChoice.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: ThemeChoice.THEME
                )
            }
            else -> {
                // Catch-all for any kind without its own branch. An out-of-range kind such as 29
                // or -1 still emits a DefaultVariant instead of throwing, and that value is V4
                // when the stored name is missing or unknown.
                collector.invoke(
                    (source as SettingsSource).read(key)?.let { try { DefaultVariant.valueOf(it) } catch (e: IllegalArgumentException) { null } }
                        ?: DefaultVariant.V4
                )
            }
        }
    }
}
