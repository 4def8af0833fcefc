// Plain stand-in for Compose's isSystemInDarkTheme: night mode in the Context's configuration.
package unnamed

import android.content.Context
import android.content.res.Configuration

object hs5 {
    @JvmStatic fun E(composer: mh1): Boolean =
        ((composer as ub3).j(zk.b) as Context).resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
