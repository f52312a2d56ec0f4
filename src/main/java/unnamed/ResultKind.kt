// Why the files screen shows no listing (WorkspaceState.error): the folder's load failed.
package unnamed

enum class ResultKind {
    /** 404: the folder does not exist. */
    MISSING,
    /** 402: the computer is paused until the balance is topped up. */
    UNPAID,
    /** 503, and the computer is blocked or being wiped. */
    UNAVAILABLE,
    /** 503, and the computer did not wake. */
    WAKE_FAILED,
    /** Any other failure. */
    FAILED,
}
