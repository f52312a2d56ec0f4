/*
 * Tracks a packed size and calls onSizeChanged only when a new value differs from the stored one,
 * storing the new size after the callback returns.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class SizeModifierNode extends Modifier.Node implements SizeAwareModifier {
    public SuspendFunction onSizeChanged;
    public long size;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return true;
    }

    @Override
    public final void setSize(long newSize) {
        if (SizeValue.isEqual(this.size, newSize)) {
            return;
        }
        this.onSizeChanged.invoke(new SizeValue(newSize));
        this.size = newSize;
    }
}
