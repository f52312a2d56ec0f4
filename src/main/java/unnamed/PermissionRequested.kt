package unnamed

/** Outcome of an update check: a newer build is downloaded and the user was asked to let this app install it. */
class PermissionRequested private constructor() {
    override fun toString(): String = "PermissionRequested"

    companion object {
        @JvmField
        val INSTANCE = PermissionRequested()
    }
}
