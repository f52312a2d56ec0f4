package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** Another name of TypeReflection: a Java class's KClass and KType. */
public final class ReflectionSupport {

    private ReflectionSupport() {
    }

    public static KClass classOf(Class javaClass) {
        return TypeReflection.kotlinClass(javaClass);
    }

    public static KType typeOf(Class javaClass) {
        return TypeReflection.typeOf(javaClass);
    }
}
