package unnamed

// The app's palette of four seed colours: a primary, b secondary, c tertiary, d neutral.
data class ej9(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)
