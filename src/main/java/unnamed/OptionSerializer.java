/*
 * Serializer for Option with two elements: a nullable, optional description at index 0 and a
 * required label at index 1. deserialize reads elements in whatever order the decoder reports them
 * and records which ones arrived in a bit mask. serialize writes description only when it is
 * needed and always writes label. childSerializers lists the element serializers in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class OptionSerializer implements GeneratedSerializer {
    public static final OptionSerializer INSTANCE = new OptionSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: index 0 is a nullable string for description,
        // and index 1 is a plain string for label.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        int i = 0;
        boolean z = true;
        String str2 = null;
        while (z) {
            // -1 ends the loop. Indices 0 and 1 set bits 1 and 2 of i, so a stream that holds only
            // a label yields mask 2. Any other index is passed to throwUnknownIndex.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                ErrorUtils2.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                str = beginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask goes to the Option constructor together with both strings; label is still null
        // here if it never arrived.
        return new Option(str2, i, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Option option = (Option) obj;
        String str = option.description;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null description is left out unless the encoder asks for defaults to be written. label
        // is required, so it is always encoded.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
        }
        beginStructure.encodeStringElement(serialDescriptor, 1, option.label);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // INSTANCE is declared above this block, so it already exists when the descriptor is built
        // with it as its serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalsano.shared.agent.models.Option", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
