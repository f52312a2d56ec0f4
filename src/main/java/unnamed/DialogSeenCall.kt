// The dialog-seen call that DialogSeenMarker.kt's markDialogSeen makes (M12): POST /dialogs/{id}/seen.
package unnamed

/** [sessionKey] is the dialog's id; a failed call throws (markDialogSeen logs it). */
suspend fun RequestStateStore.dialogSeen(sessionKey: String) {
    DialogApi(source).markSeen(sessionKey, context).getOrThrow()
}
