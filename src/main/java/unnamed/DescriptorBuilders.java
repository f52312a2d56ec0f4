// SerialDescriptorsKt.buildClassSerialDescriptor: a class descriptor with the given name and type parameters, no elements.
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class DescriptorBuilders {

    private DescriptorBuilders() {
    }

    public static NamedSerialDescriptor buildDescriptor(String serialName, SerialDescriptor[] typeParameters) {
        return new NamedSerialDescriptor(SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builder -> Unit.INSTANCE));
    }
}
