// Plain stand-in for Material 3's contrast level: a the level, 0 normal and 1 high.
package unnamed

class c1a(@JvmField val a: Double)
