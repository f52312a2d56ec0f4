package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under a holder name: the KClass of a Java class. */
public final class Reflection {

    /** The holder itself, which callers null-check. */
    public static final Reflection INSTANCE = new Reflection();

    private Reflection() {
    }

    /** Reflection.getOrCreateKotlinClass. */
    public static KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** The owner of a reference: the KClass of ownerClass, by its Java class. */
    public static KotlinClassRef kotlinClass(Class ownerClass) {
        KClass kotlinClass = classOf(ownerClass);
        return () -> JvmClassMappingKt.getJavaClass(kotlinClass);
    }
}
