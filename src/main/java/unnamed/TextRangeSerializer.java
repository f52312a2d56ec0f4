// Serializer of a TextLocation, as the plugin generates it for the highlighter's PhraseLocation:
// the two required ints start and end.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The serializer encodes a TextLocation as a structure of two int elements. Element 0 is start and
 * element 1 is end. Both serialize and deserialize rely on this index order.
 */
public final class TextRangeSerializer implements GeneratedSerializer<TextLocation> {
    public static final TextRangeSerializer INSTANCE = new TextRangeSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 2 must match the two addElement calls below. The false flags mark
        // each element as required, which the missing-field checks in deserialize enforce.
        descriptor = new PluginGeneratedSerialDescriptor("dev.snipme.highlights.model.PhraseLocation", INSTANCE, 2);
        descriptor.addElement("start", false);
        descriptor.addElement("end", false);
    }

    private TextRangeSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The child serializers are listed in element order, one Int serializer for start and one
        // for end.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return SerializerTables.typeArgumentSerializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TextLocation deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // seen works as a bit set: bit 1 records start and bit 2 records end. For example, input
        // with only end leaves seen at 2, so the start check throws MissingFieldException.
        int seen = 0;
        int start = 0;
        int end = 0;
        while (true) {
            // Elements may arrive in any order. If one arrives twice, the later value overwrites
            // the earlier one.
            int index = in.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                start = in.decodeIntElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                end = in.decodeIntElement(descriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0, 1 or DECODE_DONE is rejected here.
                throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        if ((seen & 1) == 0) {
            throw new MissingFieldException("start", descriptor.getSerialName());
        }
        if ((seen & 2) == 0) {
            throw new MissingFieldException("end", descriptor.getSerialName());
        }
        return new TextLocation(start, end);
    }

    @Override
    public void serialize(Encoder encoder, TextLocation value) {
        // Both elements are always written, in index order, whatever their values.
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeIntElement(descriptor, 0, value.start);
        out.encodeIntElement(descriptor, 1, value.end);
        out.endStructure(descriptor);
    }
}
