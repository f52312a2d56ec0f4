// kotlinx.serialization's JSON string escape tables (StringOpsKt.ESCAPE_STRINGS and ESCAPE_MARKERS).
package unnamed;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class EscapeTable {

    /** ESCAPE_STRINGS: the escape sequence of each character that has one (marker 1). */
    public static final String[] replacements = StringOpsKt.getESCAPE_STRINGS();

    /** ESCAPE_MARKERS: 0 copy as is, 1 write the escape string, other: a backslash and this char. */
    public static final byte[] flags = StringOpsKt.getESCAPE_MARKERS();

    private EscapeTable() {
    }
}
