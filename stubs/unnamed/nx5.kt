// Plain stand-in for Material 3's motion schemes: a the standard one.
package unnamed

object nx5 {
    @JvmField val a = px5()
}
