// A LocaleConfig's content as AppLocalesTracker keeps it: its status and its supported locales.
package unnamed

import android.os.LocaleList

/** [status] is LocaleConfig.getStatus(); [supportedLocales] is null when the config has none. */
data class LocaleConfigValue(
    @JvmField val status: Int,
    @JvmField val supportedLocales: LocaleList?,
)
