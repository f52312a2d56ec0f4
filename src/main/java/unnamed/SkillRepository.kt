/*
 * Keeps the skill list state in a MutableStateFlow and exposes a read-only view of it through
 * items. Every change is made in a compare-and-set loop, so concurrent writers retry against the
 * newest value instead of overwriting each other. useSkill turns a recoverable LoadException into
 * removal of the entry, a refresh and a SkillGoneException.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow

class SkillRepository(
    val name: String,
    val source: SkillSource,
    val scope: RequestSpec
) {
    val itemsState = MutableStateFlow(
        ItemsState(
            isLoading = false,
            entries = emptyList(),
            loadedSkills = emptyList(),
            error = null
        )
    )

    val items = ComposeRuntime.readOnly(itemsState)

    suspend fun <T> useSkill(k: String, fo: suspend () -> T): T {
        try {
            return fo()
        } catch (q: LoadException) {
            // A LoadException that is not recoverable propagates unchanged, with no state change.
            if (!ErrorUtils2.isRecoverable(q)) {
                throw q
            }
            updateEntries(k, null)
            ErrorUtils2.runScoped(SkillRefresh(this, null, 1))
            throw SkillGoneException("The skill is gone", Objects.requireNonNull(q))
        }
    }

    suspend fun ensureLoaded() {
        Coroutines.runBlockInScope(SkillRefresh(this, null, 2))
    }

    /**
     * Removes every entry named s and, if wq is given, adds it and re-sorts the list. For example,
     * entries [a, b] with s = "b" and a new b' become [a, b'] in EntryOrder.
     */
    suspend fun updateEntries(s: String, wq: SkillEntry?) {
        while (true) {
            val current = itemsState.value
            var list: List<SkillEntry> = current.entries.filter { it.name != s }
            if (wq != null) {
                list = (list + wq).sortedWith(EntryOrder(26))
            }
            // Fails if another update landed after the read; the loop then rebuilds the list from
            // the fresh value.
            if (itemsState.compareAndSet(current, current.copy(entries = list))) {
                break
            }
        }

        // Starts at most one refresh, and only when a loaded skill has that name.
        val c = itemsState.value.loadedSkills
        if (!c.isEmpty()) {
            for (entry in c) {
                if (entry.name == s) {
                    ErrorUtils2.runScoped(SkillRefresh(this, null, 3))
                    break
                }
            }
        }
    }

    fun replaceEntry(cw1: LoadedSkill) {
        while (true) {
            val current = itemsState.value

            // Only matching names are swapped, so a skill not already loaded is never added.
            val list: List<LoadedSkill> = current.loadedSkills.map { existing ->
                if (existing.name == cw1.name) cw1 else existing
            }
            if (itemsState.compareAndSet(
                    current,
                    current.copy(loadedSkills = list)
                )
            ) {
                break
            }
        }
    }
}
