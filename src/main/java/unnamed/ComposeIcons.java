// Static holder of material3's Text (String overload) in the compiled form the callers use.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

/**
 * The callers were compiled against a Text with 18 parameters (text, modifier, color, autoSize, fontSize,
 * fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
 * softWrap, maxLines, minLines, onTextLayout, style), of which the shrinker kept the 14 they pass; their
 * default mask has that order. material3 1.3.2's Text has no autoSize, so the mask is moved down to its
 * 17 parameters and the dropped ones are left at their defaults. Its JVM name is mangled (value-class
 * parameters), which Java cannot spell, so it is reached once by reflection.
 */
public final class ComposeIcons {

    private static final Method TEXT = find();

    /** Caller mask bit of each of material3 1.3.2's 17 parameters; -1: dropped by the shrinker. */
    private static final int[] CALLER_BIT = {0, 1, 2, 4, -1, 6, 7, 8, -1, 10, 11, 12, 13, 14, 15, -1, 17};

    private ComposeIcons() {
    }

    /** Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
     *  overflow, softWrap, maxLines, minLines, style). */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        int mask = 0;
        for (int i = 0; i < CALLER_BIT.length; i++) {
            int bit = CALLER_BIT[i];
            if (bit < 0 || (defaults & (1 << bit)) != 0) {
                mask |= 1 << i;
            }
        }
        try {
            // Changed flags are passed as "uncertain" (only the force bit kept): Text compares its arguments.
            TEXT.invoke(null, text, modifier, color, fontSize, (FontStyle) null, fontWeight, fontFamily,
                    letterSpacing, (TextDecoration) null, textAlign, lineHeight, overflow, softWrap, maxLines,
                    minLines, (Function1<?, ?>) null, style, composer, changed & 1, 0, mask);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same Text, as its restart lambda calls it. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    private static Method find() {
        try {
            return androidx.compose.material3.TextKt.class.getMethod("Text--4IGK_g", String.class, Modifier.class,
                    long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class,
                    TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class,
                    int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }

    /** The icon named by source, in style's size and tint. */
    public static void drawIcon(IconSource source, IconStyle style, Composer composer, int changed) {
        SymbolIcons.Symbol(source.name, source.contentDescription, null, style.size, style.tint, composer, 0, 4);
    }
}
