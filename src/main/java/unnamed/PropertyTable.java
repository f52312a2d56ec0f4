// ui's SemanticsPropertiesKt.$$delegatedProperties (package-private there): the semantics properties' KProperty table.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import java.lang.reflect.Field;
import kotlin.reflect.KProperty;

public final class PropertyTable {
    /**
     * Filled once when the class initializes, so a failed read surfaces as an
     * ExceptionInInitializerError on first use.
     */
    public static final KProperty[] all = read();

    private PropertyTable() {
    }

    private static KProperty[] read() {
        try {
            Field field = SemanticsPropertiesKt.class.getDeclaredField("$$delegatedProperties");
            // Reading a declared field that is not public from another class needs its access
            // check turned off first.
            field.setAccessible(true);
            // The field is static, so no instance is passed.
            return (KProperty[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
