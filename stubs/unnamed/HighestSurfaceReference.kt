// Adapter over Kotlin's bound function reference: receiver.highestSurface(scheme) on a ColorSpec.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.scheme.DynamicScheme

class HighestSurfaceReference(
    arity: Int, private val receiver: ColorSpec, owner: Class<*>, name: String, signature: String, flags: Int, index: Int,
) : SchemeFn {
    override fun invoke(scheme: DynamicScheme) = receiver.highestSurface(scheme)
}
