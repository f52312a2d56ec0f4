// The settings AppLocalesTracker reads: whether locale tracking is on, and the tag its errors are logged under.
package unnamed

class SettingsSource(
    @JvmField val enabled: Boolean,
    @JvmField val logTag: String,
)
