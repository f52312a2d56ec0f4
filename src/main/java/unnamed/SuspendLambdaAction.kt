package unnamed

/**
 * Builds a suspend action on this repository. Kind 0 fetches the entry for [queryText] and appends it
 * to [Repository2.state] unless an entry with the same key is already there; any other kind runs the
 * kind 0 action through [Repository2.runTask].
 */
fun Repository2.SuspendLambdaAction(
    queryText: String,
    labels: List<*>,
    extras: List<*>,
    kind10: Byte
): suspend () -> Unit = when (kind10) {
    0.toByte() -> suspend {
        val fetcher = EntryFetcher(client, 16.toByte())
        val query = Repository2.buildQuery(queryText, labels, extras)
        val entry = Results.first(fetcher.fetch(query, endpoint, requestSpec)) as Entry
        // Entries are deduplicated by key. State is replaced and published only when the fetched
        // key is new, so a repeated query changes nothing.
        if (state.entries.none { it.key == entry.key }) {
            state = EntryListState.withEntries(state, ListOps.append(state.entries, entry))
            publish()
        }
    }
    else -> suspend { runTask(SuspendLambdaAction(queryText, labels, extras, 0.toByte())) }
}
