/*
 * Converts a one-property highlight value to and from a serialization format. A single shared
 * instance owns a descriptor with one non-optional element, location, whose encoding is delegated
 * to the text range serializer. Decoding loops over element indices, records in a bit mask whether
 * location appeared, and hands that mask with the value to the constructor.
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

public final class BoldHighlightSerializer implements GeneratedSerializer {
    public static final BoldHighlightSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        BoldHighlightSerializer serializer = new BoldHighlightSerializer();
        INSTANCE = serializer;
        // The count 1 given to the descriptor must match the number of addElement calls that
        // follow. The false flag marks location as not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.snipme.highlights.model.BoldHighlight", serializer, 1);
        pluginDescriptor.addElement("location", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{TextRangeSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = BoldHighlightSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int mask = 0;
        TextLocation location = null;
        while(reading) {
            // An index of -1 means the decoder has no more elements. Any index other than 0 is
            // rejected, because the descriptor has exactly one element.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != -1) {
                if(index != 0) {
                    Preconditions.throwUnknownField(index);
                    return null;
                }
                // The current location is passed as the previous value, which the decoder may
                // update if the key repeats. The mask then becomes 1 to record presence.
                location = (TextLocation)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, TextRangeSerializer.INSTANCE, location);
                mask = 1;
            }
            else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If location never appeared, the mask is still 0 and location is still null when the
        // constructor runs.
        return new BoldHighlight(mask, location);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return BoldHighlightSerializer.descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return SerializerTables.typeArgumentSerializers;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BoldHighlight boldHighlight = (BoldHighlight)value;
        // getClass() on the cast value throws a NullPointerException for a null argument before
        // any structure is begun on the encoder.
        boldHighlight.getClass();
        SerialDescriptor serialDescriptor = BoldHighlightSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, TextRangeSerializer.INSTANCE, boldHighlight.location);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
