// Plain stand-in for Compose's restart scope: d is the lambda that composes the function again.
package unnamed

class iq7 {
    @JvmField var d: ((mh1, Int) -> Unit)? = null
}
