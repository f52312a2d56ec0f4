// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the name GeneratedDescriptor.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * All three arguments go to jm3 unchanged; no check of elementsCount or the serializer happens
 * here.
 */
public class GeneratedDescriptor extends jm3 {

    public GeneratedDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
