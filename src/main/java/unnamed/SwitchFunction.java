/*
 * Single-argument function that reads the captured supplier and, depending on the kind byte, hands
 * its value on, returns it, or calls it only for its effect. Kinds 2, 3 and 6 ignore their
 * argument and return xm5.a after calling the supplier. Kinds 7 and above return the supplier's
 * value as an OutputValue.
 */
package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.reflect.KProperty;

public final class SwitchFunction implements fo1 {
    public final BoundsSupplier supplier;
    public final byte kind;

    public SwitchFunction(BoundsSupplier supplier, byte kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public Object k(Object obj) {
        switch (kind) {
            case 0: {
                FloatSink sink = (FloatSink) obj;
                Object value = supplier.get();
                // The supplier must yield a Number here; its float value goes to the sink.
                float f = ((Number) value).floatValue();
                sink.accept(f);
                return xm5.a;
            }
            case 1: {
                // The argument is ignored and the supplier's value is returned as is.
                return supplier.get();
            }
            case 2: {
                LoadResult2 result = (LoadResult2) obj;
                supplier.get();
                return xm5.a;
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                supplier.get();
                return xm5.a;
            }
            case 4: {
                SemanticsPropertyReceiver collector = (SemanticsPropertyReceiver) obj;
                Object value = supplier.get();
                // A NaN reading becomes 0.0f, so the reported progress is never NaN; a non-NaN
                // value must be a Float or the cast fails.
                Float boxed = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
                float floatVal = boxed != null ? boxed.floatValue() : 0.0f;
                RangeBound bound = new RangeBound(1.0f);
                // The progress is reported with RangeBound(1.0f) as its range and 0 steps.
                ProgressBarRangeInfo valueHolder = new ProgressBarRangeInfo(floatVal, bound, 0);
                KProperty[] all = PropertyTable.all;
                SemanticsPropertyKey target = Targets.main;
                KProperty prop = PropertyTable.all[3];
                target.getClass();
                // The result is written under Targets.main on the semantics receiver.
                collector.set(target, valueHolder);
                return xm5.a;
            }
            case 5: {
                SemanticsPropertyReceiver collector = (SemanticsPropertyReceiver) obj;
                Object value = supplier.get();
                // Behaves exactly as kind 4: NaN maps to 0.0f and the result goes under
                // Targets.main.
                Float boxed = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
                float floatVal = boxed != null ? boxed.floatValue() : 0.0f;
                RangeBound bound = new RangeBound(1.0f);
                ProgressBarRangeInfo valueHolder = new ProgressBarRangeInfo(floatVal, bound, 0);
                KProperty[] all = PropertyTable.all;
                SemanticsPropertyKey target = Targets.main;
                KProperty prop = PropertyTable.all[3];
                target.getClass();
                collector.set(target, valueHolder);
                return xm5.a;
            }
            case 6: {
                OutputValue value = (OutputValue) obj;
                supplier.get();
                return xm5.a;
            }
            case 7: {
                Scope scope = (Scope) obj;
                return (OutputValue) supplier.get();
            }
            default: {
                Scope scope = (Scope) obj;
                return (OutputValue) supplier.get();
            }
        }
    }
}
