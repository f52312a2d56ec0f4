package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt__StringsJVMKt: p0 is startsWith(text, prefix, ignoreCase). */
public final class n15 {

    public static boolean p0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
