// Plain stand-in for Compose's ColorResourceHelper: a colour resource read from the Context.
package unnamed

import android.content.Context

object ColorResourceHelper {
    @JvmStatic fun getColor(context: Context, id: Int): Long = ColorKt.Color(context.getColor(id).toLong())
}
