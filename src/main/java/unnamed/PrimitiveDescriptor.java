// A library SerialDescriptor under the name PrimitiveDescriptor: a Descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class PrimitiveDescriptor extends Descriptor {

    public PrimitiveDescriptor(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
