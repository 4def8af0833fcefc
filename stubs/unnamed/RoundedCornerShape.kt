// Plain stand-in for Compose's RoundedCornerShape: size is the corner size.
package unnamed

data class RoundedCornerShape(@JvmField val size: Float)
