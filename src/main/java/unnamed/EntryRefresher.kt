/*
 * Two store operations call DialogApi and apply the result locally, then call reloadLatest only
 * when a version is present.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun RequestStateStore.refreshEntry(source: String) {
    val model: EntriesState = stateFlow.value
    val oldVersion = model.messages[source]?.version
    DialogApi(this.source, false, 0.toShort()).deleteDialog(source, this@refreshEntry.context).unwrap()
    // The entry is removed only after deleteDialog unwraps without throwing.
    stateFlow.update { v ->
        v.copy(messages = v.messages - source)
    }
    // oldVersion was read before the delete, so a reload happens only if the removed entry existed
    // and carried a version.
    if (oldVersion == null) return
    reloadLatest()
}

suspend fun RequestStateStore.refreshEntryWithPayload(
    source: String,
    suffix: String,
) {
    val payload = DialogApi(this.source, false, 0.toShort()).renameDialog(
        DialogRequest2(suffix),
        source,
        this@refreshEntryWithPayload.context
    ).unwrap()
    setItems(listOf(payload))
    // The rename result is stored first, so its items are set even when no reload follows.
    if (payload.version == null) return
    reloadLatest()
}
