// Plain stand-in for Material 3's contrast levels: a normal, b high; filled by "Theme and artwork colour".
package unnamed

object nz9 {
    @JvmField val a = c1a()
    @JvmField val b = c1a()
}
