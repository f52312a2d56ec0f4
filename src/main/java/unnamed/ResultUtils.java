package unnamed;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

/** R8-merged static holder: kotlin.ResultKt.throwOnFailure and kotlin.text's trimMargin. */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** trimMargin() with the default margin prefix "|". */
    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
