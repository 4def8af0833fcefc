// Plain stand-in for Material 3's TonalPalette: the system tones that the Android 12-13 schemes read.
package unnamed

/**
 * Holds only the tones the dynamic schemes read, unlike Material 3's TonalPalette, which keeps the
 * full tone range of each key colour.
 */
class TonalPalette(
    @JvmField val neutral100: Long, @JvmField val neutral98: Long, @JvmField val neutral96: Long,
    @JvmField val neutral95: Long, @JvmField val neutral94: Long, @JvmField val neutral92: Long,
    @JvmField val neutral90: Long, @JvmField val neutral87: Long, @JvmField val neutralVariant80: Long,
    @JvmField val neutralVariant60: Long, @JvmField val neutralVariant50: Long, @JvmField val neutralVariant30: Long,
    @JvmField val neutral24: Long, @JvmField val neutral22: Long, @JvmField val neutral20: Long,
    @JvmField val neutral17: Long, @JvmField val neutral12: Long, @JvmField val neutral10: Long,
    @JvmField val neutral6: Long, @JvmField val neutral4: Long, @JvmField val neutral0: Long,
    @JvmField val primary100: Long, @JvmField val primary90: Long, @JvmField val primary80: Long,
    @JvmField val primary40: Long, @JvmField val primary30: Long, @JvmField val primary20: Long,
    @JvmField val primary10: Long, @JvmField val secondary100: Long, @JvmField val secondary90: Long,
    @JvmField val secondary80: Long, @JvmField val secondary40: Long, @JvmField val secondary30: Long,
    @JvmField val secondary20: Long, @JvmField val secondary10: Long, @JvmField val tertiary100: Long,
    @JvmField val tertiary90: Long, @JvmField val tertiary80: Long, @JvmField val tertiary40: Long,
    @JvmField val tertiary30: Long, @JvmField val tertiary20: Long, @JvmField val tertiary10: Long,
)
