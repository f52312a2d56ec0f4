// Who hears the outcome of an update check that the user asked for.
package unnamed

fun interface UpdateHost {

    /** Takes the outcome: UpToDate, UpdateUnavailable, PermissionRequested or UpdateInstalling. */
    fun onUpdateResult(outcome: Any)
}
