/*
 * kotlinx.serialization serializer for a record with three required elements: a callId string, an
 * outcome, and an answers map. The static block creates the shared instance and the descriptor.
 * The answers serializer is the third entry of QuestionAnswered's lazily created serializer array;
 * childSerializers, deserialize and serialize each fetch it the same way. Decoding accepts the
 * elements in any order and passes a presence bitmask to the constructor. Encoding always writes
 * all three in index order.
 */
package unnamed;

import java.util.Map;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class QuestionAnsweredSerializer implements ModelSerializer {
    public static final QuestionAnsweredSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        QuestionAnsweredSerializer localQuestionAnsweredSerializer = new QuestionAnsweredSerializer();
        INSTANCE = localQuestionAnsweredSerializer;
        GeneratedDescriptor localDescriptor = new GeneratedDescriptor("com.zalsano.shared.agent.models.QuestionAnswered", localQuestionAnsweredSerializer, 3);
        // Each false flag marks an element as required. The order of these calls fixes the indices
        // 0, 1 and 2 that the switch and the encoder use below.
        localDescriptor.addElement("callId", false);
        localDescriptor.addElement("outcome", false);
        localDescriptor.addElement("answers", false);
        descriptor = localDescriptor;
    }

    @Override
    public final MessageSerializer[] childSerializers() {
        LazyValue[] arrayOfLazySerializers = QuestionAnswered.childSerializers;
        // Only the answers entry is lazy. The string and outcome serializers are referenced
        // directly.
        return new MessageSerializer[]{TextSerializer.INSTANCE, QuestionAnsweredOutcomeSerializer.INSTANCE, (MessageSerializer) arrayOfLazySerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder paramDecoder) {
        SerialDescriptor localSerializerFactory = descriptor;
        CompositeDecoder localDecoder = paramDecoder.beginStructure(localSerializerFactory);
        LazyValue[] arrayOfLazySerializers = QuestionAnswered.childSerializers;
        int i = 1;
        int j = 0;
        Map localAnswers = null;
        QuestionOutcome localOutcome = null;
        String localCallId = null;
        // Each element sets its own bit: 0x1 for callId, 0x2 for outcome, 0x4 for answers.
        // Example: input with callId and answers but no outcome yields mask 0x5, and outcome stays
        // null. An unknown index aborts.
        while (i != 0) {
            int k = localDecoder.decodeElementIndex(localSerializerFactory);
            if (k != -1) {
                if (k != 0) {
                    if (k != 1) {
                        if (k != 2) {
                            Preconditions.unknownFieldIndex(k);
                            return null;
                        }
                        localAnswers = (Map) localDecoder.decodeSerializableElement(localSerializerFactory, 2, (MessageSerializer) arrayOfLazySerializers[2].getValue(), localAnswers);
                        j |= 0x4;
                    } else {
                        localOutcome = (QuestionOutcome) localDecoder.decodeSerializableElement(localSerializerFactory, 1, QuestionAnsweredOutcomeSerializer.INSTANCE, localOutcome);
                        j |= 0x2;
                    }
                } else {
                    localCallId = localDecoder.decodeStringElement(localSerializerFactory, 0);
                    j |= 0x1;
                }
            } else {
                i = 0;
            }
        }
        localDecoder.endStructure(localSerializerFactory);
        // Values of absent elements arrive as null, and the mask tells the constructor which
        // elements were actually read.
        return new QuestionAnswered(j, localCallId, localOutcome, localAnswers);
    }

    @Override
    public final void serialize(Encoder paramEncoder, Object paramObject) {
        QuestionAnswered localAnswered = (QuestionAnswered) paramObject;
        localAnswered.getClass();
        SerialDescriptor localSerializerFactory = descriptor;
        CompositeEncoder localEncoder = paramEncoder.beginStructure(localSerializerFactory);
        LazyValue[] arrayOfLazySerializers = QuestionAnswered.childSerializers;
        // All three elements are written unconditionally, with no default check, because none of
        // them is optional.
        localEncoder.encodeStringElement(localSerializerFactory, 0, localAnswered.callId);
        localEncoder.encodeSerializableElement(localSerializerFactory, 1, QuestionAnsweredOutcomeSerializer.INSTANCE, localAnswered.outcome);
        localEncoder.encodeSerializableElement(localSerializerFactory, 2, (MessageSerializer) arrayOfLazySerializers[2].getValue(), localAnswered.answers);
        localEncoder.endStructure(localSerializerFactory);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
