// Adapter over Kotlin's bound function reference: receiver.highestSurface(scheme) on a ColorSpec adapter.
package unnamed

import com.materialkolor.scheme.DynamicScheme

class e0(
    arity: Int, private val receiver: hb1, owner: Class<*>, name: String, signature: String, flags: Int, index: Int,
) : SchemeFn {
    override fun invoke(scheme: DynamicScheme) = receiver.highestSurface(scheme)
}
