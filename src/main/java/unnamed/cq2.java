// A serial descriptor factory under R8's name cq2 (made lazily): selector 13 is the month-based unit's {months: Int}.
package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.IntSerializer;

public final class cq2 implements Function0<Object> {

    public final byte selector;

    public cq2(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Each invoke builds a new class descriptor named "kotlinx.datetime.MonthBased" with no
        // type parameters.
        SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(
                "kotlinx.datetime.MonthBased", new SerialDescriptor[0], builder -> {
                    // The descriptor has a single Int element named "months", with no annotations;
                    // the false marks it as required, so input without it fails to decode.
                    builder.element("months", IntSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                    return Unit.INSTANCE;
                });
        // The descriptor is wrapped in ll4.Of, the form that the other serializer code takes.
        return new ll4.Of(descriptor);
    }
}
