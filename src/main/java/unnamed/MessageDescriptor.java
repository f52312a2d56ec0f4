// A library SerialDescriptor under the name MessageDescriptor: a Descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class MessageDescriptor extends Descriptor {

    public MessageDescriptor(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
