// A setting the settings refresher writes (MultiActionTask case 27).
package unnamed;

public interface SettingsItem {
}
