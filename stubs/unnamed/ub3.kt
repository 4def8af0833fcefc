// Plain stand-in for Compose's composer (slots, remembered values, change checks, groups); filled by "Theme and artwork colour".
package unnamed

class ub3 : mh1 {
    private fun no(): Nothing = throw UnsupportedOperationException("Theme and artwork colour")

    fun d0(key: Int): Unit = no()
    fun g(value: Boolean): Boolean = no()
    fun e(value: Long): Boolean = no()
    fun f(value: Any?): Boolean = no()
    fun R(skipBit: Int, changed: Boolean): Boolean = no()
    fun W(): Unit = no()
    fun A(): Boolean = no()
    fun U(): Unit = no()
    fun q(): Unit = no()
    fun j(local: Any): Any? = no()
    fun O(): Any? = no()
    fun l0(value: Any?): Unit = no()
    fun b0(key: Int): Unit = no()
    fun p(value: Boolean): Unit = no()
    fun t(): iq7? = no()
}
