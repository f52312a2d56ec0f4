/*
 * Represents a Kotlin class reference when full Kotlin reflection is not available, wrapping only
 * the Java Class. Equality and hash delegate to that Class, so two wrappers of the same class
 * compare equal. toString appends a note that reflection is unavailable.
 */
package unnamed;

public final class ReflectionUnavailable implements KotlinClassRef {
    public final Class<?> javaClass;

    public ReflectionUnavailable(Class<?> cls) {
        this.javaClass = cls;
    }

    @Override // unnamed.KotlinClassRef
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ReflectionUnavailable) && this.javaClass.equals(((ReflectionUnavailable) obj).javaClass);
    }

    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
