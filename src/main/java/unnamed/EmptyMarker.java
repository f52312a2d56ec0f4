// The composer's empty-slot value (Composer.Companion.Empty) under the name EmptyMarker.INSTANCE.
package unnamed;

public final class EmptyMarker {

    public static final Object INSTANCE = Composer.Empty;

    private EmptyMarker() {
    }
}
