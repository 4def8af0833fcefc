// Plain stand-in for androidx.palette's Swatch: d its RGB.
package unnamed

class st6(@JvmField val d: Int)
