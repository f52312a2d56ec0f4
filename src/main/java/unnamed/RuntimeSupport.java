// R8-merged statics: Updater.set, the key hash's update and the serialization plugin's missing-fields error.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class RuntimeSupport extends Updater {

    private RuntimeSupport() {
    }

    public static void finishKeyHash(androidx.compose.runtime.Composer composer) {
        endUpdate(composer);
    }

    /** PluginExceptionsKt.throwMissingFieldException: the fields of goldenMask missing from seen. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        SerializationChecks.throwMissingFields(seen, goldenMask, descriptor);
    }

    /** material3's Text(AnnotatedString, ...): mangled, so reached once by reflection. */
    private static java.lang.reflect.Method annotatedText;

    /**
     * material3's Text of an AnnotatedString with the style, the modifier, inline content and a layout callback.
     * Caller default bits 3 to 10 stand for color, fontSize, letterSpacing, lineHeight, overflow, softWrap,
     * maxLines and minLines; the inline content and layout callback are used when given.
     */
    public static void styledText(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.text.TextStyle style,
            androidx.compose.ui.Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent,
            kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.runtime.Composer composer, int changed,
            int changed1, int defaults) {
        int[] callerBit = {3, 4, 5, 6, 7, 8, 9, 10};
        int[] textBit = {2, 3, 7, 10, 11, 12, 13, 14};
        int mask = (1 << 4) | (1 << 5) | (1 << 6) | (1 << 8) | (1 << 9);
        for (int i = 0; i < callerBit.length; i++) {
            if ((defaults & (1 << callerBit[i])) != 0) {
                mask |= 1 << textBit[i];
            }
        }
        if (inlineContent == null) {
            mask |= 1 << 15;
        }
        if (onTextLayout == null) {
            mask |= 1 << 16;
        }
        try {
            if (annotatedText == null) {
                annotatedText = androidx.compose.material3.TextKt.class.getMethod("Text-IbK3jfQ",
                        androidx.compose.ui.text.AnnotatedString.class, androidx.compose.ui.Modifier.class, long.class,
                        long.class, androidx.compose.ui.text.font.FontStyle.class,
                        androidx.compose.ui.text.font.FontWeight.class, androidx.compose.ui.text.font.FontFamily.class,
                        long.class, androidx.compose.ui.text.style.TextDecoration.class,
                        androidx.compose.ui.text.style.TextAlign.class, long.class, int.class, boolean.class, int.class,
                        int.class, java.util.Map.class, kotlin.jvm.functions.Function1.class,
                        androidx.compose.ui.text.TextStyle.class, androidx.compose.runtime.Composer.class, int.class,
                        int.class, int.class);
            }
            // Changed flags are passed as "uncertain" (only the force bit kept): Text compares its arguments.
            annotatedText.invoke(null, text, modifier, color, fontSize, null, null, null, letterSpacing, null, null,
                    lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer,
                    changed & 1, 0, mask);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
