/*
 * Decoding scans the BlockState entries in order and returns the first one whose value matches the
 * string read. Input that matches no entry becomes UNRECOGNIZED instead of an exception. Encoding
 * writes the entry's value unchanged.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encodes a BlockState as its string value, using a primitive string descriptor.
 */
public final class OutcomeSerializer implements KSerializer {
    public static final OutcomeSerializer INSTANCE = new OutcomeSerializer();
    public static final SerialDescriptor descriptor = LoadPredicates.primitiveDescriptor("com.zalsano.shared.agent.models.Outcome", PrimitiveKind.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        Object match;
        String decodeString = decoder.decodeString();
        // For a JsonDecoderStream, consume() is called after the string is read; other decoders
        // skip this step.
        JsonDecoderStream jsonDecoderStream = decoder instanceof JsonDecoderStream ? (JsonDecoderStream) decoder : null;
        if (jsonDecoderStream != null) {
            jsonDecoderStream.consume();
        }
        Iterator iterator = BlockState.getEntries().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            // The false argument is passed on to StringUtils2.matches, and the loop stops at the
            // first entry that matches.
            if (StringUtils2.matches(((BlockState) match).value, decodeString, false)) {
                break;
            }
        }
        BlockState blockKind = (BlockState) match;
        return blockKind == null ? BlockState.UNRECOGNIZED : blockKind;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BlockState blockKind = (BlockState) value;
        // Round-tripping an entry returns that same entry only if no earlier entry also matches
        // its value.
        encoder.encodeString(blockKind.value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
