// Plain stand-in for Compose's colorResource: a colour resource read from the Context; filled by "Theme and artwork colour".
package unnamed

import android.content.Context

object u8a {
    @JvmStatic fun A(context: Context, id: Int): Long = throw UnsupportedOperationException("Theme and artwork colour")
}
