// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under R8's name jm3 (l is addElement); GeneratedDescriptor and PluginSerialDescriptor extend it.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class jm3 extends PluginGeneratedSerialDescriptor implements ll4 {

    public jm3(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
