/*
 * Supplies a float selected by a mode byte; as written, every mode yields 0.0f.
 */
package unnamed;

public final class FloatProvider implements FloatSupplier {
    public final byte mode;

    public FloatProvider(byte mode) {
        this.mode = mode;
    }

    @Override
    public final float getValue() {
        switch (this.mode) {
            case 0:
                float padding = TopBarKt.defaultPadding;
                return 0.0f;
            default:
                return 0.0f;
        }
    }
}
