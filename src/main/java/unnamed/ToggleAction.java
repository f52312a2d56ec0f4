/*
 * Zero-argument action that calls callback with the opposite of the stored value and returns Unit.
 * kind is read in invoke, but every kind makes the same call.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleAction implements BoundsSupplier {
    public final byte kind;
    public final SuspendFunction callback;
    public final boolean value;

    public ToggleAction(SuspendFunction callback, boolean value, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SuspendFunction suspendFunction = this.callback;
                Object obj = Unit.INSTANCE;
                // With value true the callback receives false, and with false it receives true.
                suspendFunction.invoke(!this.value);
                return obj;
            default:
                SuspendFunction suspendFunction2 = this.callback;
                Unit unit = Unit.INSTANCE;
                suspendFunction2.invoke(!this.value);
                return unit;
        }
    }
}
