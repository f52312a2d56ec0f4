/*
 * Lets a plain Compose Modifier be used where the ModifierChain type is wanted. of wraps it in Ref
 * unless it already is one, and Ref hands folding and predicate calls to the wrapped modifier.
 * then wraps the chained result again, so chaining stays within this type. Chaining with the empty
 * Modifier.Companion returns the receiver unchanged.
 */
package unnamed;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.Modifier under the names the Java files declare it by (ModifierChain, UiModifier,
 * ux2, which this extends): of(m) gives a real Modifier these names by handing every call on to it.
 */
public interface ModifierChain extends UiModifier {

    static ModifierChain of(Modifier modifier) {
        // Never wraps twice: a modifier that already is a ModifierChain comes back as the same
        // object.
        return modifier instanceof ModifierChain ? (ModifierChain) modifier : new Ref(modifier);
    }

    @Override
    default ModifierChain then(Modifier other) {
        // The default for implementers other than Ref: a CombinedModifier with this as its outer
        // part.
        return other == Modifier.Companion ? this : of(new CombinedModifier(this, other));
    }

    /** A real Modifier under these names. */
    class Ref implements ModifierChain {
        private final Modifier modifier;

        protected Ref(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return modifier.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return modifier.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return modifier.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return modifier.all(predicate);
        }

        @Override
        public ModifierChain then(Modifier other) {
            // Chains the wrapped modifier, not this wrapper, so the result never holds a Ref
            // inside another Ref.
            return other == Modifier.Companion ? this : of(modifier.then(other));
        }

        @Override
        public boolean equals(Object other) {
            // Compares the wrapped modifiers, so a Ref also equals its own unwrapped modifier; the
            // reverse comparison depends on that modifier's equals.
            return other instanceof Ref ? modifier.equals(((Ref) other).modifier) : modifier.equals(other);
        }

        @Override
        public int hashCode() {
            return modifier.hashCode();
        }

        @Override
        public String toString() {
            return modifier.toString();
        }
    }
}
