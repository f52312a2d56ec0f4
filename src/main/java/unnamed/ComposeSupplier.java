/*
 * Maps one input object to a result chosen by the byte kind fixed at construction, so each shared
 * instance acts as its own small function. Kinds 1 to 12 pass the input to
 * ComposeInternal.convert. Kind 13 turns a ColorValue into a four-component animation vector, and
 * kind 16 builds a ColorValue from a Boolean or an Integer. Kinds 18 to 22 read the current View
 * from a composition local scope and return a Context, a cache, the View itself or its window.
 * Kinds 0, 14 and 15 cast the input and return Unit, kind 17 casts it and returns null, and any
 * other kind returns t91.h.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector4D;
import kotlin.Unit;
import android.content.Context;

import android.view.View;

/**
 * The kind field is final, so an instance never changes after construction. The public constants
 * cover kinds 0 to 17; kinds 18 to 22 need an instance built through the public constructor.
 */
public final class ComposeSupplier implements SuspendFunction {
    public static final ComposeSupplier Variant0 = new ComposeSupplier((byte) 0);
    public static final ComposeSupplier Variant1 = new ComposeSupplier((byte) 1);
    public static final ComposeSupplier Variant2 = new ComposeSupplier((byte) 2);
    public static final ComposeSupplier Variant3 = new ComposeSupplier((byte) 3);
    public static final ComposeSupplier Variant4 = new ComposeSupplier((byte) 4);
    public static final ComposeSupplier Variant5 = new ComposeSupplier((byte) 5);
    public static final ComposeSupplier Variant6 = new ComposeSupplier((byte) 6);
    public static final ComposeSupplier Variant7 = new ComposeSupplier((byte) 7);
    public static final ComposeSupplier Variant8 = new ComposeSupplier((byte) 8);
    public static final ComposeSupplier Variant9 = new ComposeSupplier((byte) 9);
    public static final ComposeSupplier Variant10 = new ComposeSupplier((byte) 10);
    public static final ComposeSupplier Variant11 = new ComposeSupplier((byte) 11);
    public static final ComposeSupplier Variant12 = new ComposeSupplier((byte) 12);
    public static final ComposeSupplier Variant13 = new ComposeSupplier((byte) 13);
    public static final ComposeSupplier Variant14 = new ComposeSupplier((byte) 14);
    public static final ComposeSupplier Variant15 = new ComposeSupplier((byte) 15);
    public static final ComposeSupplier Variant16 = new ComposeSupplier((byte) 16);
    public static final ComposeSupplier Variant17 = new ComposeSupplier((byte) 17);
    /**
     * Selects the branch in invoke; any value outside 0 to 22, including negative bytes, falls to
     * the default branch.
     */
    public final byte kind;

    public ComposeSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kind 0 is handled before the switch, and the cast still makes a non-null input of
        // another type fail with ClassCastException.
        if (kind == 0) {
            Scope scope = (Scope) obj;
            return unit;
        }
        // Read for every non-zero kind but only returned by the default branch.
        t91 state = t91.h;
        switch (kind) {
            case 1: return ComposeInternal.convert(obj);
            case 2: return ComposeInternal.convert(obj);
            case 3: return ComposeInternal.convert(obj);
            case 4: return ComposeInternal.convert(obj);
            case 5: return ComposeInternal.convert(obj);
            case 6: return ComposeInternal.convert(obj);
            case 7: return ComposeInternal.convert(obj);
            case 8: return ComposeInternal.convert(obj);
            case 9: return ComposeInternal.convert(obj);
            case 10: return ComposeInternal.convert(obj);
            case 11: return ComposeInternal.convert(obj);
            case 12: return ComposeInternal.convert(obj);
            case 13: {
                // The packed color is first converted into ColorSpace2.conversionSpace so all four
                // components are read in that one space; the vector lists alpha first, then red,
                // green and blue.
                long converted = ColorValue.convert(((ColorValue) obj).value, ColorSpace2.conversionSpace);
                float red = ColorValue.getRed(converted);
                float green = ColorValue.getGreen(converted);
                float blue = ColorValue.getBlue(converted);
                return new AnimationVector4D(ColorValue.getAlpha(converted), red, green, blue);
            }
            case 14: {
                float[] values = ((FloatArrayHolder) obj).values;
                return unit;
            }
            case 15: {
                float[] values = ((FloatArrayHolder) obj).values;
                return unit;
            }
            case 16: {
                // A Boolean.FALSE input yields a color with all four components zero in the
                // default space; any other input must be an Integer.
                if (Equality.areEqual(obj, Boolean.FALSE)) {
                    long transparent = ColorFactory.create(0.0f, 0.0f, 0.0f, 0.0f, ColorSpace2.defaultSpace);
                    return new ColorValue(transparent);
                }
                // Dereferences obj so a null input fails here with NullPointerException before the
                // cast.
                obj.getClass();
                // The int goes into the upper 32 bits and the lower 32 bits stay zero; for example
                // 1 becomes 4294967296.
                long packed = (long) ((Integer) obj).intValue() << 32;
                return new ColorValue(packed);
            }
            case 17: {
                ComposeState scope = (ComposeState) obj;
                return null;
            }
            case 18: {
                CompositionLocalScope scope = (CompositionLocalScope) obj;
                CompositionLocalKey key = LocalViewKey.key;
                scope.getClass();
                // Kinds 18 to 22 share this lookup of the View held under LocalViewKey.key in the
                // given scope.
                View view = (View) ComposeRuntime.currentValueOf(scope, key);
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        return context;
                    }
                }
                // When the View or its Context is absent, missingLocal is called; if it returns,
                // throw null raises a NullPointerException, so this branch never returns a null
                // Context.
                ErrorUtils.missingLocal("LocalContext");
                throw null;
            }
            case 19: {
                CompositionLocalScope scope = (CompositionLocalScope) obj;
                CompositionLocalKey key = LocalViewKey.key;
                scope.getClass();
                View view = (View) ComposeRuntime.currentValueOf(scope, key);
                if (view != null) {
                    // The cache comes from the per-view ComposeViewContext; a null View and a null
                    // context both end in the missing-local error.
                    ComposeViewContext context = ComposeViewContext.of(view);
                    if (context != null) {
                        return context.imageVectorCache;
                    }
                }
                ErrorUtils.missingLocal("LocalImageVectorCache");
                throw null;
            }
            case 20: {
                CompositionLocalScope scope = (CompositionLocalScope) obj;
                CompositionLocalKey key = LocalViewKey.key;
                scope.getClass();
                View view = (View) ComposeRuntime.currentValueOf(scope, key);
                if (view != null) {
                    ComposeViewContext context = ComposeViewContext.of(view);
                    if (context != null) {
                        return context.resourceIdCache;
                    }
                }
                ErrorUtils.missingLocal("LocalResourceIdCache");
                throw null;
            }
            case 21: {
                CompositionLocalScope scope = (CompositionLocalScope) obj;
                CompositionLocalKey key = LocalViewKey.key;
                scope.getClass();
                View view = (View) ComposeRuntime.currentValueOf(scope, key);
                if (view != null) return view;
                ErrorUtils.missingLocal("LocalView");
                throw null;
            }
            case 22: {
                CompositionLocalScope scope = (CompositionLocalScope) obj;
                CompositionLocalKey key = LocalViewKey.key;
                scope.getClass();
                View view = (View) ComposeRuntime.currentValueOf(scope, key);
                // Unlike kinds 18 to 21, a missing View is not an error here and the result is
                // simply null.
                return view != null ? ComposeViewContext.windowOf(view) : null;
            }
            default:
                return state;
        }
    }
}
