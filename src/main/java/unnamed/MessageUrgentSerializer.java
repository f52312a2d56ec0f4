/*
 * Serializes and deserializes MessageUrgent through kotlinx.serialization as a three-element
 * structure: an id string, a parts list and a step int. One descriptor is built in the static
 * block and shared by every call, fixing the element names and their indexes 0 to 2. serialize
 * writes the elements in index order. deserialize accepts them in whatever order the decoder
 * reports, notes which ones arrived in a bit mask, and passes that mask to the MessageUrgent
 * constructor.
 */
package unnamed;

import java.util.List;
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

public final class MessageUrgentSerializer implements GeneratedSerializer {
    public static final MessageUrgentSerializer INSTANCE = new MessageUrgentSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Declares three elements, whose indexes 0, 1 and 2 are the ones serialize writes and
        // deserialize switches on. The false flag marks each element as required rather than
        // optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.zalsano.shared.agent.models.MessageUrgent", INSTANCE, 3);
        builder.addElement("id", false);
        builder.addElement("parts", false);
        builder.addElement("step", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazies = MessageUrgent.lazies;
        // The array order must match the element indexes. The parts serializer comes from the same
        // lazies slot that serialize and deserialize use.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazies[1].getValue(), IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MessageUrgentSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        LazyValue[] lazies = MessageUrgent.lazies;
        int running = 1;
        // Records which elements were read: 1 for id, 2 for parts, 4 for step. A stream holding
        // only id and step gives 5.
        int bitMask = 0;
        int step = 0;
        String id = null;
        List parts = null;
        while (running != 0) {
            // An index of -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            step = input.decodeIntElement(descriptor, 2);
                            bitMask |= 4;
                            continue;
                        }
                        Preconditions.fail(index);
                        return null;
                    }
                    parts = (List) input.decodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), parts);
                    bitMask |= 2;
                    continue;
                }
                id = input.decodeStringElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            running = 0;
        }
        input.endStructure(descriptor);
        return new MessageUrgent(bitMask, id, parts, step);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MessageUrgent message = (MessageUrgent) value;
        message.getClass();
        SerialDescriptor descriptor = MessageUrgentSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        LazyValue[] lazies = MessageUrgent.lazies;
        output.encodeStringElement(descriptor, 0, message.id);
        output.encodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), message.parts);
        output.encodeIntElement(descriptor, 2, message.step);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
