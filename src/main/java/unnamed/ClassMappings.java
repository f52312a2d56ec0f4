/*
 * Maps a KClass to its Java class, boxed for primitives: Int gives java.lang.Integer, not int.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** kotlin.jvm's KClass.javaObjectType under a holder name. */
public final class ClassMappings {

    private ClassMappings() {
    }

    public static Class javaObjectType(KClass kotlinClass) {
        return JvmClassMappingKt.getJavaObjectType(kotlinClass);
    }
}
