/*
 * A singleton Home destination. Every HomeDestination instance equals every other, hashCode is a
 * fixed constant that agrees with that equality, and toString gives "Home".
 */
package unnamed;

@SerializableMarker
public final class HomeDestination implements Destination {
    public static final HomeDestination INSTANCE = new HomeDestination();
    public static final LazyRef cachedSerializer;

    static {
        SerializerFactory factory = new SerializerFactory((byte) 19);
        // The serializer holder is built once, when the class initializes. serializer() reads its
        // value from this holder on each call and creates no new factory.
        cachedSerializer = LazyUtils.lazyOf(LazyMode.PUBLICATION, factory);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2126243037;
    }

    public final TypeSerializer serializer() {
        return (TypeSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
