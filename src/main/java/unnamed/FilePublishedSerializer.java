package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the file.published event, with required elements v, turnId and data at indices 0,
 * 1 and 2.
 */
public final class FilePublishedSerializer implements GeneratedSerializer {
    public static final FilePublishedSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, FileDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Mask bits 1, 2 and 4 record that v, turnId and data were seen. A complete event gives 7,
        // and the mask is passed to the event constructor.
        int version = 0;
        int mask = 0;
        String turnId = null;
        FileData fileData = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            ErrorUtils2.throwUnknownIndex(decodeElementIndex);
                            return null;
                        }
                        fileData = (FileData) beginStructure.decodeSerializableElement(serialDescriptor, 2, FileDataSerializer.INSTANCE, fileData);
                        mask |= 4;
                    } else {
                        turnId = beginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    }
                } else {
                    version = beginStructure.decodeIntElement(serialDescriptor, 0);
                    mask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new FilePublishedEvent(mask, version, turnId, fileData);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FilePublishedEvent filePublishedEvent = (FilePublishedEvent) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // All three elements are always written, in index order, with no skipping of defaults.
        beginStructure.encodeIntElement(serialDescriptor, 0, filePublishedEvent.version);
        beginStructure.encodeStringElement(serialDescriptor, 1, filePublishedEvent.turnId);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, FileDataSerializer.INSTANCE, filePublishedEvent.data);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned before the descriptor is built, because the descriptor takes this
        // serializer. false marks each element as required.
        FilePublishedSerializer filePublishedSerializer = new FilePublishedSerializer();
        INSTANCE = filePublishedSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("file.published", filePublishedSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("v", false);
        pluginGeneratedSerialDescriptor.addElement("turnId", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
