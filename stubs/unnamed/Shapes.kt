// Plain stand-in for Material 3's Shapes.
package unnamed

class Shapes(
    @JvmField val extraSmall: RoundedCornerShape, @JvmField val small: RoundedCornerShape, @JvmField val medium: RoundedCornerShape,
    @JvmField val large: RoundedCornerShape, @JvmField val extraLarge: RoundedCornerShape,
)
