/*
 * Wraps Modifier.semantics so Java code gets the result as a ModifierChain.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

/** Modifier.semantics(mergeDescendants, properties) for the Java files. */
public final class SemanticsModifiers {

    private SemanticsModifiers() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ModifierChain withSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        // With mergeDescendants true, the children's semantics merge into this node's, for example
        // into one spoken label.
        return ModifierChain.of(SemanticsModifierKt.semantics(modifier, mergeDescendants, properties));
    }
}
