// A state that can be dismissed while it is active (a shown tooltip, snackbar or sheet).
package unnamed

interface DismissibleState {
    fun isActive(): Boolean

    suspend fun dismiss()
}
