package unnamed;

import kotlin.Unit;
import androidx.compose.ui.draw.DrawBackgroundModifier;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.DrawModifierNode;

import java.lang.annotation.Annotation;

/**
 * Returns a value chosen by kind. Each instance serves one kind.
 */
public final class ClassLookupProvider implements un1 {
    public final byte kind;

    /**
     * This constructor always sets kind 27 and does not read limitStore.
     */
    public ClassLookupProvider(LimitStore limitStore) {
        this.kind = (byte) 27;
    }

    @Override
    public final Object b() {
        // The getMethod lookups in kinds 13, 15, 18 and 19 can throw checked exceptions. The catch
        // passes every throwable on unchanged through rethrowUnchecked.
        try {
            byte b = this.kind;
            Unit unit = xm5.a;
            switch (b) {
                case 0:
                    return i30.h0(8388607);
                // Kinds 1, 5, 6, 23 and 24 are defaults for locals that must be provided, and
                // reaching them throws.
                case 1:
                    throw new IllegalStateException("No local MarkdownAnimations");
                case 2:
                    return new bq2();
                case 3:
                    i02 first = (i02) dq2.a.getValue();
                    i02 second = (i02) dq2.b.getValue();
                    i02 third = (i02) dq2.c.getValue();
                    i02 fourth = (i02) dq2.d.getValue();
                    i02 fifth = (i02) dq2.e.getValue();
                    return new rq0(first, second, third, fourth, fifth);
                case 4:
                    return new wb0((byte) 1);
                case 5:
                    throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
                case 6:
                    throw new IllegalStateException("No local MarkdownColors");
                case 7:
                case 8:
                case 9:
                case 10:
                    // Kinds 7 to 10 and 26 return xm5.a. Kinds 21 and 22 return null.
                    return unit;
                case 11:
                    xf2 lazyValue = mc0.a;
                    return DrawModifierNode.class;
                case 12:
                    return DelegatingNode.class;
                case 13:
                    // getMethod finds only public methods, inherited ones included. Here it looks
                    // for draw taking one sh0.
                    return ((Class) mc0.a.getValue()).getMethod("draw", sh0.class);
                case 14:
                    return BackwardsCompatNode.class;
                case 15:
                    // A null parameter-type array matches the method that takes no arguments.
                    return ((Class) mc0.d.getValue()).getMethod("getElement", null);
                case 16:
                    return DrawBackgroundModifier.class;
                case 17:
                    return ef2.class;
                case 18:
                    return ((Class) mc0.g.getValue()).getMethod("getLayoutDirection", null);
                case 19:
                    return ((Class) mc0.g.getValue()).getMethod("getDensity", null);
                case 20:
                    return new ef2(2);
                case 21:
                case 22:
                    return null;
                case 23:
                    throw new IllegalStateException("CompositionLocal LocalOwner not present".toString());
                case 24:
                    throw du3.x("Unexpected call to default provider");
                case 25:
                    return new j93("com.zalsano.app.ui.ComputerKey", ComputerKey.INSTANCE, new Annotation[0]);
                case 26:
                    return unit;
                case 27:
                    return vl0.j;
                case 28:
                    // Kind 28 builds the polymorphic serializer for DateTimeUnit.DateBased. Its
                    // subclass list and serializer list must stay in the same order.
                    return new if4("kotlinx.datetime.DateTimeUnit.DateBased", i54.a(io0.class), new p40[]{i54.a(ko0.class), i54.a(mo0.class)}, new ic2[]{vo0.a, ey2.a});
                // Any kind not matched above, negative bytes included, builds the DateTimeUnit
                // serializer with three subclasses.
                default:
                    return new if4("kotlinx.datetime.DateTimeUnit", i54.a(po0.class), new p40[]{i54.a(ko0.class), i54.a(mo0.class), i54.a(oo0.class)}, new ic2[]{vo0.a, ey2.a, ad5.a});
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public ClassLookupProvider(byte b) {
        this.kind = b;
    }

    // Rethrows a checked exception (e.g. from getMethod) without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes as it is and the declared
        // return is never reached.
        throw (T) thrown;
    }
}
