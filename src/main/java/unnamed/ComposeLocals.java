/*
 * Keeps two prebuilt style tables, dark (true) and light (false), and provides a layout node
 * carrying a default style. Class initialization fills each table with a StyleValue for nine fixed
 * keys, and resolveStyle reads the table for the requested theme, falling back to a new
 * StyleValue. ProvideLocals writes the style, local scope, remembered modifier and key hash onto
 * its node. applyStyleOverride resolves a child's style from its parent data before placing it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import android.graphics.Point;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class ComposeLocals
{
    public static final StyleMap darkStyles;

    public static final StyleMap lightStyles;

    public static final StyleSet defaultStyle;

    public static final void ProvideLocals(final Modifier modifier, final Composer composer, final int n) {
        composer.startRestartGroup(-211209833);
        int n2;
        // If neither bit of mask 6 is set in n, the modifier is checked here: 4 when changed, 2
        // when not. With n = 0 and an unchanged modifier, n2 is 2, so (n2 & 3) == 2 and shouldRun
        // receives false; a change gives n2 = 4 and true.
        if ((n & 0x6) == 0) {
            if (composer.changed(modifier)) {
                n2 = 4;
            }
            else {
                n2 = 2;
            }
            n2 |= n;
        }
        else {
            n2 = n;
        }
        if (composer.shouldRun(n2 & 1, (n2 & 3) != 2)) {
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its two halves,
            // e.g. 0x0000000100000002 gives 3.
            final int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            final Modifier remember = ModifierHelpers.remember(composer, modifier);
            final CompositionLocalScope localScope = composer.localScope();
            // getClass is called only so that a null instance throws a NullPointerException here;
            // its result is unused.
            ComposeComponentFactoryKt.instance.getClass();
            composer.beginNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeConstructor.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            OffsetUtils.set(ComposeSetters.STYLE, composer, defaultStyle);
            OffsetUtils.set(ComposeSetters.SCOPE, composer, localScope);
            OffsetUtils.finish(composer);
            OffsetUtils.set(ComposeSetters.MODIFIER, composer, remember);
            Integer n3 = compositeKeyHash;
            OffsetUtils.set(ComposeSetters.KEY, composer, n3);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When u() returns a scope, its block becomes an UpdateScopeBlock holding the original
        // modifier and n, not the computed n2.
        final RememberObserver groupEnd = composer.u();
        if (groupEnd != null) {
            groupEnd.block = new UpdateScopeBlock(modifier, n);
        }
    }

    public static final StyleMap createStyleMap(final boolean b) {
        // All nine StyleValues share the same flag b, so a map is wholly dark or wholly light.
        StyleMap map = new StyleMap(9);
        Key firstKey = CoroutineScopeHolder.firstKey;
        map.put(firstKey, new StyleValue(firstKey, b));
        Key secondKey = CoroutineScopeHolder.secondKey;
        map.put(secondKey, new StyleValue(secondKey, b));
        Key thirdKey = CoroutineScopeHolder.thirdKey;
        map.put(thirdKey, new StyleValue(thirdKey, b));
        Key fourthKey = CoroutineScopeHolder.fourthKey;
        map.put(fourthKey, new StyleValue(fourthKey, b));
        Key fifthKey = CoroutineScopeHolder.fifthKey;
        map.put(fifthKey, new StyleValue(fifthKey, b));
        Key sixthKey = CoroutineScopeHolder.sixthKey;
        map.put(sixthKey, new StyleValue(sixthKey, b));
        Key seventhKey = CoroutineScopeHolder.seventhKey;
        map.put(seventhKey, new StyleValue(seventhKey, b));
        Key eighthKey = CoroutineScopeHolder.eighthKey;
        map.put(eighthKey, new StyleValue(eighthKey, b));
        Key ninthKey = CoroutineScopeHolder.ninthKey;
        map.put(ninthKey, new StyleValue(ninthKey, b));
        return map;
    }

    public static final Style resolveStyle(final Key key, final boolean b) {
        Style style;
        if (b) {
            style = (Style)ComposeLocals.darkStyles.get(key);
        }
        else {
            style = (Style)ComposeLocals.lightStyles.get(key);
        }
        final Style style2 = style;
        // When the lookup yields null, as for a key outside the nine prebuilt ones, a new
        // StyleValue is built on every call and is not stored in the map.
        if (style2 == null) {
            return new StyleValue(key, b);
        }
        return style2;
    }

    public static final void applyStyleOverride(final Scope scope, final Placeable point, final Measurable scopeHolder, final LayoutDirection density, final int n, final int n2, final Key key) {
        Key key2 = null;
        final Object value = scopeHolder.getParentData();
        StyleOverride override;
        if (value instanceof StyleOverride) {
            override = (StyleOverride)value;
        }
        else {
            override = null;
        }
        // Parent data that is a StyleOverride with a non-null style wins; anything else falls back
        // to key. The 0xFFFFFFFFL masks below keep a negative low value's sign bits out of the
        // high half.
        if (override != null) {
            key2 = override.style;
        }
        Key style;
        if (key2 == null) {
            style = key;
        }
        else {
            style = key2;
        }
        // Both int pairs are packed into a single long each (high and low 32 bits)
        Scope.apply(scope, point, style.resolve((long)point.getWidth() << 32 | (point.getHeight() & 0xFFFFFFFFL), (long)n << 32 | (n2 & 0xFFFFFFFFL), density));
    }

    static {
        darkStyles = createStyleMap(true);
        lightStyles = createStyleMap(false);
        defaultStyle = StyleSet.DEFAULT;
    }
}
