package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under its R8 name: a(javaClass) is getOrCreateKotlinClass; the field a is a ReflectionFactory. */
public final class i54 {

    public static final ReflectionFactory a = new ReflectionFactory();

    private i54() {
    }

    @SuppressWarnings("rawtypes")
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
