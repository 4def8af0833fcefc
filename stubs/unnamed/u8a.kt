// Plain stand-in for Compose's colorResource: a colour resource read from the Context.
package unnamed

import android.content.Context

object u8a {
    @JvmStatic fun A(context: Context, id: Int): Long = ColorKt.Color(context.getColor(id).toLong())
}
