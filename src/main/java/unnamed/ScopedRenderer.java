/*
 * Holds two three-argument lambdas in one class, chosen by variant. Variant 0 is a composable
 * modifier factory. It reads the current content color, remembers a ColoredDrawBlock keyed on
 * color, renderer and enabled, and attaches that block to the incoming modifier. Any other variant
 * is a measure block: it measures the child with the given constraints and lays it out at the
 * measured size through a PlacementBlock.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.collections.EmptyMap;

public final class ScopedRenderer implements TernaryFunction {
    public final byte variant;
    public final Object target;
    public final boolean enabled;

    public ScopedRenderer(byte variant, Object target, boolean enabled) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0 -> {
                SuspendStripRenderer renderer = (SuspendStripRenderer) this.target;
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                // The replace group started here is closed by end(false) before the return, so the
                // two calls must stay paired on every path.
                composer.startReplaceGroup(-196777734);
                long color = ((ColorValue) composer.consume(ThemeLocals.contentColor)).value;
                // The non-short-circuit OR calls changed on all three keys every time. The block
                // is rebuilt when any key changed or when nothing has been remembered yet.
                boolean invalid = composer.changed(color) | composer.changed(renderer) | composer.changed(this.enabled);
                Object block = composer.rememberedValue();
                if (invalid || block == ComposerSentinels.EMPTY) {
                    block = new ColoredDrawBlock(color, renderer, this.enabled);
                    composer.updateRememberedValue(block);
                }
                Modifier result = ModifierFactory.withBlock(modifier, (UnaryFunction) block);
                composer.end(false);
                return result;
            }
            default -> {
                LayoutState state = (LayoutState) this.target;
                MeasureScope scope = (MeasureScope) first;
                Placeable placeable = ((Measurable) second).measure(((Constraints) third).value);
                int width = placeable.width;
                int height = placeable.height;
                PlacementBlock block = new PlacementBlock(state, this.enabled, placeable);
                // The layout takes exactly the measured width and height and reports no alignment
                // lines.
                return scope.layout(width, height, EmptyMap.INSTANCE, block);
            }
        }
    }
}
