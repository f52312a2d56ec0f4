// kotlinx.serialization.descriptors.SerialDescriptor under R8's name ll4 (b() is its serialName, h() isNullable).
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ll4 extends SerialDescriptor {

    default String b() {
        return getSerialName();
    }

    default boolean h() {
        return isNullable();
    }

    /** A real descriptor seen as an ll4. */
    final class Of extends Descriptor implements ll4 {

        public Of(SerialDescriptor descriptor) {
            super(descriptor);
        }
    }
}
