/*
 * Serializes a MessageDelta as a three-field structure named "message.delta": v as an int, turnId
 * as a string, and data through MessageDataSerializer. The descriptor is built once and shared by
 * decoding, encoding and e(). a() lists the field serializers in the same index order.
 */
package unnamed;

public final class MessageDeltaSerializer implements sp1 {
    public static final MessageDeltaSerializer INSTANCE = new MessageDeltaSerializer();
    private static final ll4 descriptor;

    static {
        // INSTANCE is declared above this block, and static initializers run in textual order, so
        // jm3 receives a non-null instance.
        jm3 descriptorBuilder = new jm3("message.delta", INSTANCE, 3);
        descriptorBuilder.l("v", false);
        descriptorBuilder.l("turnId", false);
        descriptorBuilder.l("data", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final ic2[] a() {
        return new ic2[]{m52.a, y05.a, MessageDataSerializer.INSTANCE};
    }

    @Override
    public final Object b(jp0 decoder) {
        ll4 descriptor = MessageDeltaSerializer.descriptor;
        dd0 input = decoder.d(descriptor);
        boolean decoding = true;
        int mask = 0;
        int v = 0;
        String turnId = null;
        TextDelta data = null;
        // Indexes are handled in whatever order input.n returns them, until -1. Each read sets a
        // bit in mask, so all three fields give 7 and turnId alone gives 2. An unknown index goes
        // to wc1.d, and the method returns null.
        while (decoding) {
            int index = input.n(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                v = input.A(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                turnId = input.r(descriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                data = (TextDelta) input.z(descriptor, 2, MessageDataSerializer.INSTANCE, data);
                mask |= 4;
            } else {
                wc1.d(index);
                return null;
            }
        }
        input.b(descriptor);
        return new MessageDelta(mask, v, turnId, data);
    }

    @Override
    public final void d(da1 encoder, Object value) {
        MessageDelta messageDelta = (MessageDelta) value;
        messageDelta.getClass();
        ll4 descriptor = MessageDeltaSerializer.descriptor;
        ed0 output = encoder.d(descriptor);
        output.k(0, messageDelta.v, descriptor);
        output.q(descriptor, 1, messageDelta.turnId);
        output.u(descriptor, 2, MessageDataSerializer.INSTANCE, messageDelta.data);
        output.b(descriptor);
    }

    @Override
    public final ll4 e() {
        return descriptor;
    }
}
