// kotlin's MapBuilder (the stdlib's buildMap builder; final and internal there), wrapped with the members ViewCollection calls.
package unnamed;

import java.lang.reflect.Method;
import kotlin.collections.builders.MapBuilder;

public final class HashMapBuilder {
    public final MapBuilder builder;

    public HashMapBuilder(MapBuilder builder) {
        this.builder = builder;
    }

    public int size() {
        return builder.size();
    }

    public boolean isEmpty() {
        return builder.isEmpty();
    }

    public void clear() {
        builder.clear();
    }

    public boolean containsValue(Object value) {
        return builder.containsValue(value);
    }

    /** Throws UnsupportedOperationException once the map is built (read-only). */
    public void checkIsMutable() {
        builder.checkIsMutable$kotlin_stdlib();
    }

    /** The index of the first entry holding value, or a negative number. */
    public int findValue(Object value) {
        return (Integer) call("findValue", Object.class, value);
    }

    public void removeEntryAt(int index) {
        call("removeEntryAt", int.class, index);
    }

    /** MapBuilder's private one-argument method of that name. */
    private Object call(String name, Class<?> parameterType, Object argument) {
        try {
            Method method = MapBuilder.class.getDeclaredMethod(name, parameterType);
            method.setAccessible(true);
            return method.invoke(builder, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
