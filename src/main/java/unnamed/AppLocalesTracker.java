/*
 * Caches the system and application locale lists read from LocaleManager. When settingsSource is
 * enabled and either list differs from the cached one, it recomputes the locale configuration
 * value, preferring the platform override on API 34 and above and otherwise the lazily built
 * default. Any failure while reading is logged rather than thrown.
 */
package unnamed;

import android.app.LocaleConfig;
import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

public final class AppLocalesTracker {
   public final Context context;
   public final SettingsSource settingsSource;
   public final LazyValue localeConfigLazy;
   public volatile LocaleList systemLocales;
   public volatile LocaleList appLocales;
   public volatile LocaleConfigValue overrideLocaleConfigValue;

   public AppLocalesTracker(Context context, SettingsSource settingsSource) {
      this.context = context;
      this.settingsSource = settingsSource;
      // The default configuration is built on the first getValue call through this factory, which
      // receives the tracker itself.
      Executor2 factory = new Executor2(this, (byte)25);
      this.localeConfigLazy = new LazyValue(factory);
   }

   public final void refreshLocales() {
      int sdk = Build.VERSION.SDK_INT;

      try {
         if (sdk >= 33) {
            LocaleManager localeManager = this.context.getSystemService(LocaleManager.class);
            if (localeManager != null) {
               LocaleList systemLocales = localeManager.getSystemLocales();
               // getClass throws if the manager returned null, and the catch below logs that.
               systemLocales.getClass();
               LocaleList appLocales = localeManager.getApplicationLocales();
               appLocales.getClass();
               // The cached lists are null on the first call, so equals fails and the first
               // successful read recomputes whenever the source is enabled.
               if (this.settingsSource.enabled && (!systemLocales.equals(this.systemLocales) || !appLocales.equals(this.appLocales))) {
                  LocaleConfig overrideLocaleConfig;
                  LocaleConfigValue configValue;
                  if (sdk >= 34 && (overrideLocaleConfig = localeManager.getOverrideLocaleConfig()) != null) {
                     configValue = LoadPredicates.fromLocaleConfig(overrideLocaleConfig);
                  } else {
                     configValue = (LocaleConfigValue)this.localeConfigLazy.getValue();
                  }

                  this.overrideLocaleConfigValue = configValue;
               }

               // The lists are stored even when disabled, so a later enable recomputes only after
               // a further change.
               this.systemLocales = systemLocales;
               this.appLocales = appLocales;
            }
         }
      } catch (Throwable e) {
         StringFormatter.logError("Error reading the locales: ", e, '.', this.settingsSource.logTag);
      }
   }
}
