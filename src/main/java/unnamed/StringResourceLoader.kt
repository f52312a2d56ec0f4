/*
 * Covers three jobs. It imports a batch of files, placing each under a folder resolved once per
 * top-level path segment. It warns the user and drops the reference when a memory fact no longer
 * exists. It renames a skill, mapping a taken name to an error message.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope

/** Imports up to 1000 files and reports whether all of them fit into this batch. */
internal suspend fun importPendingFiles(importer: FileImporter, files: List<PendingFile>): Boolean {
    val rootId = (importer.rootState.value as RootInfo).folderId
    // Only paths that contain '/' contribute their first segment, and duplicates are removed. For
    // example, "a/x", "a/b/y" and "z" give ["a"]. All files are scanned here, including those
    // beyond the 1000 limit.
    val topFolders = files
        .map { it.path.split(*charArrayOf('/')) }
        .filter { it.size > 1 }
        .map { it.first() }
        .toSet()
        .toList()
    // Resolve each top-level folder once before building the records
    val folderIds = topFolders.associateWith { importer.ensureFolder(rootId, it) }
    val records = files.take(1000).map { file ->
        val parts = file.path.split(*charArrayOf('/'))
        val fileName = parts.last()
        val location = if (parts.size == 1) {
            FileLocation(rootId, fileName)
        } else {
            // If the map holds no id for the folder, the root id joined with the folder name is
            // used.
            val folder = folderIds[parts.first()] ?: "$rootId/${parts.first()}"
            // For example, "a/b/y" becomes the folder id of "a" plus "/b", with the name "y".
            FileLocation((listOf(folder) + parts.subList(1, parts.size - 1)).joinToString("/"), fileName)
        }
        var storedName = location.name
        // A name without an extension gets ".bin", so "y" becomes "y.bin".
        if (!hasExtension(storedName)) {
            storedName = storedName + ".bin"
        }
        ImportRecord(file.source, storedName, location, file.path)
    }
    importer.records.insertAll(records)
    // The refresh is posted only when the batch involved at least one folder.
    if (folderIds.isNotEmpty()) {
        importer.refreshEvents.post(Unit)
    }
    // A false result means more than 1000 files were given and the rest were not imported.
    return files.size <= 1000
}

/** Tells the user when the referenced memory fact no longer exists and drops the reference. */
internal suspend fun checkFactStillPresent(
    store: MemoryStore,
    key: FactKey,
    factId: String,
    resources: Resources,
    editor: EditorState,
    scope: CoroutineScope,
    host: ResultSink,
    context: Context
) {
    val lookup = FactLookupJob(store, (key.first as Number).toInt(), key.second as String, factId, null)
    val status = runInScope(ScopedLookupJob(lookup, store, null))
    // Only the GONE status shows the message and forgets the fact.
    if (status == FactStatus.GONE) {
        val message = resources.getString(R.string.memory_fact_gone)
        showMessage(scope, host, context, resources, message)
        forgetFact(editor, factId)
    }
}

/** Saves the skill under [newName]; a taken name is reported through [onError]. */
internal suspend fun renameSkill(
    prompt: SystemMessagePrompt,
    newName: String,
    editor: EditorState,
    skillKey: String,
    onRenamed: (String) -> Unit,
    onError: (String) -> Unit,
    resources: Resources,
    saving: MutableState<Boolean>
) {
    try {
        try {
            runInScope(RenameSkillJob(prompt, newName, editor.snapshot().text.toString(), skillKey, null, 4))
            onRenamed(newName)
        } catch (e: NameTakenException) {
            onError(resources.getString(R.string.skill_name_taken))
        }
    } finally {
        // The saving flag is cleared on success, on a handled error and on any exception that
        // propagates.
        saving.value = false
    }
}
