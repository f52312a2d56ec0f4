// A library SerialDescriptor under the name NamedSerialDescriptor: a Descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class NamedSerialDescriptor extends Descriptor {

    public NamedSerialDescriptor(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
