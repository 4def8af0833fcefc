// Plain stand-in for Material 3's Shapes (extra small to extra large).
package unnamed

class gk8(@JvmField val a: e18, @JvmField val b: e18, @JvmField val c: e18, @JvmField val d: e18, @JvmField val e: e18)
