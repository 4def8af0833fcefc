// Plain stand-in for the composable content the theme wraps: a composes it.
package unnamed

fun interface wd1 {
    fun a(composer: mh1, changed: Int)
}
