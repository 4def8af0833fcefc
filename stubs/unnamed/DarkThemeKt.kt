// Plain stand-in for Compose's isSystemInDarkTheme: night mode in the Context's configuration.
package unnamed

import android.content.Context
import android.content.res.Configuration

object DarkThemeKt {
    @JvmStatic fun isSystemInDarkTheme(composer: Composer): Boolean =
        ((composer as ComposerImpl).consume(AndroidCompositionLocals.LocalContext) as Context).resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
