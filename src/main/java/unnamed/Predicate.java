// A library SerialDescriptor under the name Predicate (the descriptors of an enum's entries, made in LazyArrayBuilder): a Descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Predicate extends Descriptor {

    public Predicate(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
