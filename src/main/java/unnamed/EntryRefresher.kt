package unnamed

import kotlinx.coroutines.flow.update

suspend fun RequestStateStore.refreshEntry(source: String) {
    val model: EntriesState = stateFlow.value
    val oldVersion = model.entries[source]?.version
    DialogApi(transport, false, 0.toShort()).getFile(source, this@refreshEntry.source).unwrap()
    // The entry is removed only after getFile unwraps without throwing.
    stateFlow.update { v ->
        v.copy(entries = v.entries - source)
    }
    // Reload only if the entry existed with a non-null version beforehand.
    if (oldVersion == null) return
    reload()
}

suspend fun RequestStateStore.refreshEntryWithPayload(
    source: String,
    suffix: String,
) {
    val payload = DialogApi(transport, false, 0.toShort()).fetchDialog(
        DialogRequest2(suffix),
        source,
        this@refreshEntryWithPayload.source
    ).unwrap()
    putEntries(listOf(payload))
    if (payload.version == null) return
    reload()
}
