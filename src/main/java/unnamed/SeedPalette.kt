package unnamed

// The app's palette of four seed colours.
data class SeedPalette(@JvmField val primary: Long, @JvmField val secondary: Long, @JvmField val tertiary: Long, @JvmField val neutral: Long)
