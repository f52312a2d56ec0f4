/*
 * Returns a value chosen by the byte kind fixed at construction. Some kinds return the shared unit
 * value xm5.a, some return a Compose node or modifier class object, two return null, and one
 * builds a singleton serializer. Others throw IllegalStateException with a message naming an
 * absent composition local or markdown setting. Anything thrown inside b() is passed on through
 * rethrowUnchecked, so the caller gets the original throwable rather than a wrapper.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.draw.DrawBackgroundModifier;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.DrawModifierNode;

import java.lang.annotation.Annotation;

/**
 * Returns a value chosen by kind. Each instance serves one kind.
 * Kinds 0, 2 to 4, 13, 15, 18 to 20, 27, 28 and the default (libraries' internals) are cut (README).
 */
public final class ClassLookupProvider implements un1 {
    /**
     * Any value not matched by a case reaches the default branch, which throws with the kind in
     * the message.
     */
    public final byte kind;

    @Override
    public final Object b() {
        try {
            byte b = this.kind;
            Unit unit = xm5.a;
            // Kinds 7 to 10 and 26 all yield the same unit value, and kinds 21 and 22 yield null.
            switch (b) {
                case 1:
                    throw new IllegalStateException("No local MarkdownAnimations");
                case 5:
                    throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
                case 6:
                    throw new IllegalStateException("No local MarkdownColors");
                case 7:
                case 8:
                case 9:
                case 10:
                    return unit;
                case 11:
                    return DrawModifierNode.class;
                case 12:
                    return DelegatingNode.class;
                case 14:
                    return BackwardsCompatNode.class;
                case 16:
                    return DrawBackgroundModifier.class;
                case 17:
                    return ef2.class;
                case 21:
                case 22:
                    return null;
                case 23:
                    throw new IllegalStateException("CompositionLocal LocalOwner not present".toString());
                case 24:
                    throw du3.x("Unexpected call to default provider");
                case 25:
                    // A new serializer is built on every call; the empty annotation array attaches
                    // no annotations.
                    return new SingletonSerializer("com.zalsano.app.ui.ComputerKey", ComputerKey.INSTANCE, new Annotation[0]);
                case 26:
                    return unit;
                default:
                    throw new IllegalStateException("unknown kind " + b);
            }
        } catch (Throwable th) {
            // The catch also receives the IllegalStateExceptions thrown above and rethrows them as
            // they are; the throw keyword here only satisfies the compiler, because the helper
            // never returns.
            throw rethrowUnchecked(th);
        }
    }

    public ClassLookupProvider(byte b) {
        this.kind = b;
    }

    // Rethrows a checked exception (e.g. from getMethod) without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it can't fail at run time and the throwable
        // leaves as it is, checked or not.
        throw (T) thrown;
    }
}
