/*
 * Encodes and decodes an uploaded-file record made of three non-optional strings: file id, url and
 * original name. A single shared instance and its descriptor handle both directions. Serialization
 * writes the three strings in index order. Deserialization reads elements in whatever order the
 * format supplies, tracks presence in a three-bit mask, and passes the mask and values to the
 * record's constructor.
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

public final class UploadedFileSerializer implements GeneratedSerializer {
    public static final UploadedFileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        UploadedFileSerializer serializer = new UploadedFileSerializer();
        INSTANCE = serializer;
        // Element positions 0, 1 and 2 are the indices used below. The count 3 must match the
        // number of addElement calls.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zalsano.shared.bff.models.UploadedFile", serializer, 3);
        pluginDescriptor.addElement("fileId", false);
        pluginDescriptor.addElement("url", false);
        pluginDescriptor.addElement("origName", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = UploadedFileSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        String fileId = null;
        String url = null;
        String origName = null;
        boolean reading = true;
        while(reading) {
            // The nested checks map index 0 to fileId, 1 to url and 2 to origName. An index of -1
            // ends the loop and any other index is rejected.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            Preconditions.throwUnknownField(index);
                            return null;
                        }
                        // Each element ORs in its own bit: 1, 2 or 4. A complete record yields 7.
                        // A record missing only url yields 5, and repeated keys leave the mask
                        // unchanged.
                        origName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                    }
                    else {
                        url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    }
                }
                else {
                    fileId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                }
            }
            else {
                reading = false;
            }
        }
        // endStructure comes after the loop, so the decoder finishes the object before the record
        // is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new UploadedFile(mask, fileId, url, origName);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return UploadedFileSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UploadedFile uploadedFile = (UploadedFile)value;
        // Throws on a null value before any structure is begun.
        uploadedFile.getClass();
        SerialDescriptor serialDescriptor = UploadedFileSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // All three strings are written on every call, in descriptor order.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, uploadedFile.fileId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, uploadedFile.url);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, uploadedFile.origName);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
