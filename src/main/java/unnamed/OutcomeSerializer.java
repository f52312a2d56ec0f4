package unnamed;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encodes a BlockKind as its string value, using a primitive string descriptor.
 */
public final class OutcomeSerializer implements KSerializer {
    public static final OutcomeSerializer INSTANCE = new OutcomeSerializer();
    public static final PrimitiveDescriptor descriptor = LoadPredicates.primitiveDescriptor("com.zalsano.shared.agent.models.Outcome", PrimitiveKind.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        Object match;
        String decodeString = decoder.decodeString();
        JsonDecoderStream jsonDecoderStream = decoder instanceof JsonDecoderStream ? (JsonDecoderStream) decoder : null;
        if (jsonDecoderStream != null) {
            jsonDecoderStream.consume();
        }
        // The first entry whose value matches wins. A string that matches no entry decodes to
        // UNRECOGNIZED instead of failing.
        Iterator iterator = BlockKind.entries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (StringUtils2.matches(((BlockKind) match).value, decodeString, false)) {
                break;
            }
        }
        BlockKind blockKind = (BlockKind) match;
        return blockKind == null ? BlockKind.UNRECOGNIZED : blockKind;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BlockKind blockKind = (BlockKind) value;
        encoder.encodeString(blockKind.value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
