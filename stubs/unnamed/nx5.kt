// Plain stand-in for Material 3's motion schemes: a the standard one; filled by "Theme and artwork colour".
package unnamed

object nx5 {
    @JvmField val a = px5()
}
