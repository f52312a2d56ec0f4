/*
 * Kotlin's shared empty list, held in a static field for Java callers.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList's instance under another name. */
public final class EmptyListHolder {

    @SuppressWarnings("rawtypes")
    public static final List instance = CollectionsKt.emptyList();
}
