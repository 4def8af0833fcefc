// Plain stand-in for the composable content the theme wraps: invoke composes it.
package unnamed

fun interface ComposableContent {
    fun invoke(composer: Composer, changed: Int)
}
