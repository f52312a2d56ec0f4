// A library SerialDescriptor under the name InlineDescriptor: a Descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class InlineDescriptor extends Descriptor {

    public InlineDescriptor(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
