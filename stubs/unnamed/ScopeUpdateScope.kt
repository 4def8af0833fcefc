// Plain stand-in for Compose's restart scope: block is the lambda that composes the function again.
package unnamed

class ScopeUpdateScope {
    @JvmField var block: ((Composer, Int) -> Unit)? = null
}
