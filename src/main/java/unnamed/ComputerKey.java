// The computer screen's navigation key: a stateless Destination (its serializer is an object serializer, see ClassLookupProvider).
package unnamed;

public final class ComputerKey implements KeyMarker {
    public static final ComputerKey INSTANCE = new ComputerKey();

    private ComputerKey() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComputerKey;
    }

    @Override
    public int hashCode() {
        return ComputerKey.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "ComputerKey";
    }
}
