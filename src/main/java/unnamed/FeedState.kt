// The states LimitStore keeps in its flows: the site-news feed (FeedState with its NoteItems, read from GET site-news
// and site-news/latest) and the turn limit (TurnLimitState, which the store's constructor names SyncState).
package unnamed

import kotlinx.serialization.Serializable

/** The site-news feed: its notes (newest first), the newest time the user has seen, and whether the latest was loaded. */
data class FeedState(val entries: List<NoteItem>?, val lastSeen: String?, val loaded: Boolean) {
    /** Whether the newest note is newer than the one last seen (compared as markLatestSeen compares them). */
    val unseen: Boolean get() = loaded && entries?.firstOrNull()?.createdAt?.let { lastSeen == null || lastSeen < it } == true

    companion object {
        /**
         * A copy with [entries] (mask bit 1 keeps the old ones) and [lastSeen] (bit 2 keeps the old one); loaded
         * becomes true unless bit 4 keeps the old value.
         */
        @JvmStatic
        fun copyOf(state: FeedState, entries: List<NoteItem>?, lastSeen: String?, mask: Int): FeedState = FeedState(
            if (mask and 1 != 0) state.entries else entries,
            if (mask and 2 != 0) state.lastSeen else lastSeen,
            if (mask and 4 != 0) state.loaded else true,
        )
    }
}

/** One site-news note as the feed shows it: the text is its rendered blocks. */
data class NoteItem(val id: String, val title: String, val createdAt: String, val text: String, val link: String?)

/** Newest note first (by createdAt, ISO text); the byte is the R8 selector. */
class NoteOrder(private val selector: Byte) : Comparator<NoteItem> {
    override fun compare(a: NoteItem, b: NoteItem): Int = b.createdAt.compareTo(a.createdAt)
}

/** The turn limit as loaded from GET turn-limit: whether it was loaded, and the limit (null: none). */
data class TurnLimitState(val loaded: Boolean, val limit: Long?)

/** LimitStore's name for the turn limit state. */
typealias SyncState = TurnLimitState

/** A site-news note as GET site-news lists it: its body is a list of text blocks. */
@Serializable
data class RemoteNote(val id: String, val title: String = "", val createdAt: String = "", val body: Body = Body(), val link: String? = null) {
    @Serializable
    data class Body(val blocks: List<NoteBlock> = emptyList())
}

/** One block of a note's body (a paragraph of text). */
@Serializable
data class NoteBlock(val type: String = "paragraph", val text: String = "")

/** A block as plain text, after [prefix]. */
object NoteText {
    @JvmStatic
    fun render(block: NoteBlock, prefix: String): String = prefix + block.text
}

/** GET site-news/latest: the newest release (its id, title and publishing time), if any. */
@Serializable
data class LatestResponse(val payload: Payload = Payload()) {
    @Serializable
    data class Payload(val release: Release? = null)

    @Serializable
    data class Release(val id: String? = null, val title: String? = null, val publishedAt: String? = null)
}
