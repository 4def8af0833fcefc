// Plain stand-in for androidx.palette's Target (d-i); filled by "Theme and artwork colour".
package unnamed

class od9 {
    companion object {
        @JvmField val d = od9()
        @JvmField val e = od9()
        @JvmField val f = od9()
        @JvmField val g = od9()
        @JvmField val h = od9()
        @JvmField val i = od9()
    }
}
