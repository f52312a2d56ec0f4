// The lazy lists' per-index lambdas (LazyListScope.items(list, key, contentType) inlined): a key and a content type by index.
package unnamed

/** key = { index -> keyOf(items[index]) } (merged lambda class; every selector has this body). */
open class ItemKeyFactory(
    private val keyOf: (Any?) -> Any,
    private val items: List<*>,
    private val selector: Byte,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}

/** [ItemKeyFactory] under another name. */
class KeyLambda(keyOf: (Any?) -> Any, items: List<*>, selector: Byte) : ItemKeyFactory(keyOf, items, selector)

/** contentType = { index -> null }: the lists give no content type (merged lambda class; every selector has this body). */
open class ItemContentType(private val items: List<*>, private val selector: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** [ItemContentType] under another name. */
class ContentTypeLambda(items: List<*>, selector: Byte) : ItemContentType(items, selector)

/** [ItemContentType] under another name. */
class ItemTypeLambda(items: List<*>, selector: Byte) : ItemContentType(items, selector)

/** [ItemContentType] under another name. */
class ItemContentTypes(items: List<*>, selector: Byte) : ItemContentType(items, selector)

/** [ItemContentType] under another name. */
class IndexFunction(items: List<*>, selector: Byte) : ItemContentType(items, selector)

/**
 * An item's key (merged lambda class, selector = the list): 10 a memory fact's id, 11 a note's
 * file name, 12 a dialog's id.
 */
class KeySelector(private val selector: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (selector.toInt()) {
        10 -> (item as ListItem).id
        11 -> (item as MemoryFileDetailDto).path
        12 -> (item as DialogDto).id
        else -> throw IllegalStateException("unknown key selector $selector")
    }
}

/**
 * An item's key (merged lambda class, selector = the list): 27 a breadcrumb's path, 28 a folder entry's path; in the
 * spend list 18 a dialog, 19 a kind, 20 a project (prefixed, as the list's fixed keys share the key space).
 */
class KeyProvider(private val selector: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (selector.toInt()) {
        27 -> item as String
        28 -> (item as FolderListing.Entry).path
        18 -> "dialog-" + (item as DialogSpendDto).dialogId
        19 -> "kind-" + (item as DeviceEntry).item.name
        20 -> "project-" + (item as SpendDto).projectId
        else -> throw IllegalStateException("unknown key selector $selector")
    }
}
