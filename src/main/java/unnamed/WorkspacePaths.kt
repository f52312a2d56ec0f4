// Paths in the computer's workspace ("/workspace" is its root folder).
package unnamed

object WorkspacePaths {
    const val ROOT = "/workspace"

    /** An absolute path without empty, "." or ".." segments, under [ROOT]: "a//b/../c/" gives "/workspace/a/c". */
    @JvmStatic
    fun normalize(path: String): String {
        val segments = ArrayList<String>()
        for (segment in path.split('/')) {
            when (segment) {
                "", "." -> {}
                ".." -> if (segments.size > 1) segments.removeAt(segments.size - 1)
                else -> {
                    // A relative path starts at the root, so a later ".." can leave its first folder.
                    if (segments.isEmpty() && segment != ROOT.substring(1)) segments.add(ROOT.substring(1))
                    segments.add(segment)
                }
            }
        }
        if (segments.firstOrNull() != ROOT.substring(1)) segments.add(0, ROOT.substring(1))
        return "/" + segments.joinToString("/")
    }

    /** The folders from the root's first child down to [path]: "/workspace/a/b" gives ["/workspace/a", "/workspace/a/b"]. */
    @JvmStatic
    fun crumbs(path: String): List<String> {
        val normalized = normalize(path)
        if (normalized == ROOT) return emptyList()
        val names = normalized.removePrefix("$ROOT/").split('/')
        return names.indices.map { ROOT + "/" + names.subList(0, it + 1).joinToString("/") }
    }
}
