// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the name PluginSerialDescriptor.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public class PluginSerialDescriptor extends jm3 {

    /**
     * Passes the serial name, generated serializer and element count unchanged to the superclass
     * constructor.
     */
    public PluginSerialDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
