/*
 * Reads and writes the parts-complete upload request with kotlinx.serialization as a structure of
 * one element, the parts list. The static block creates the single instance and a one-element
 * descriptor before either is used. The list serializer is taken lazily from the request class by
 * every method. Decoding loops over element indices until the decoder reports it is done,
 * collecting the list and a bit mask of seen fields, and passes both to the request's constructor.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class UploadPartsCompleteRequestSerializer implements GeneratedSerializer {

    public static final UploadPartsCompleteRequestSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        UploadPartsCompleteRequestSerializer serializer = new UploadPartsCompleteRequestSerializer();
        INSTANCE = serializer;
        PluginSerialDescriptor pluginDescriptor = new PluginSerialDescriptor(
                "com.zalsano.shared.bff.models.UploadPartsCompleteRequest", serializer, 1);
        // Index 0, the only element; the false argument matches the isOptional flag of the kotlinx
        // generated descriptor.
        pluginDescriptor.addElement("parts", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final MessageSerializer[] childSerializers() {
        return new MessageSerializer[]{
                (MessageSerializer) UploadPartsCompleteRequest.lazySerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor d = descriptor;
        CompositeDecoder dec = decoder.beginStructure(d);
        LazyValue[] lazy = UploadPartsCompleteRequest.lazySerializers;
        boolean running = true;
        // Bit 0 records that parts was read. Input without it gives bits = 0 and parts = null;
        // with it, bits = 1.
        int bits = 0;
        List parts = null;
        while (running) {
            int idx = dec.decodeElementIndex(d);
            switch (idx) {
                case 0:
                    // The list decoded so far is passed as the previous value, so a repeated parts
                    // element is handed what was already read.
                    parts = (List) dec.decodeSerializableElement(
                            d, 0, (MessageSerializer) lazy[0].getValue(), parts);
                    bits |= 1;
                    break;
                // -1 is the decoder's end-of-structure index (DECODE_DONE in kotlinx), which ends
                // the loop.
                case -1:
                    running = false;
                    break;
                default:
                    // Any other index, such as the unknown-name code, is reported through
                    // throwUnknownField.
                    Preconditions.throwUnknownField(idx);
                    return null;
            }
        }
        // Called only after the loop has finished reading every element, as the decoder's
        // structure protocol requires.
        dec.endStructure(d);
        return new UploadPartsCompleteRequest(bits, parts);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UploadPartsCompleteRequest req = (UploadPartsCompleteRequest) value;
        SerialDescriptor d = descriptor;
        CompositeEncoder enc = encoder.beginStructure(d);
        // Writes parts at index 0 with the same lazily resolved serializer that deserialize uses.
        enc.encodeSerializableElement(d, 0,
                (MessageSerializer) UploadPartsCompleteRequest.lazySerializers[0].getValue(),
                req.parts);
        enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
