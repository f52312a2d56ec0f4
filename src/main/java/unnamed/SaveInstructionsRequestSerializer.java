/*
 * Serializer for SaveInstructionsRequest, which has two string elements: content, which is
 * required, and version, which is optional and nullable. The descriptor is built once in the
 * static block and shared by both directions. Decoding loops over element indexes until the end
 * marker. Encoding always writes content and writes version only when needed. Both directions open
 * and close the structure with the same descriptor.
 */
package unnamed;

public final class SaveInstructionsRequestSerializer implements sp1 {
    public static final SaveInstructionsRequestSerializer INSTANCE = new SaveInstructionsRequestSerializer();
    private static final ll4 descriptor;

    static {
        jm3 generatedDescriptor = new jm3("com.zalsano.shared.agent.models.SaveInstructionsRequest", INSTANCE, 2);
        // The boolean marks whether the element is optional: content false means it must be
        // present, and version true means it may be absent.
        generatedDescriptor.l("content", false);
        generatedDescriptor.l("version", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ll4 e() {
        return descriptor;
    }

    @Override
    public final ic2[] a() {
        y05 serializer = y05.a;
        // Element serializers in descriptor order; version's plain string serializer is wrapped by
        // t3.F, matching the nullable read in b().
        return new ic2[]{serializer, t3.F(serializer)};
    }

    @Override
    public final Object b(jp0 decoder) {
        String content = null;
        String version = null;
        // Bit mask of the elements seen: 1 for content and 2 for version. For example, input
        // holding only content ends with 1, which the constructor receives so it can tell absent
        // elements from present ones.
        int items = 0;
        boolean running = true;
        ll4 serialDescriptor = descriptor;
        dd0 input = decoder.d(serialDescriptor);
        while (running) {
            int index = input.n(serialDescriptor);
            // -1 is the decoder's end-of-structure index and stops the loop.
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index != 1) {
                    // Any other index is handed to wc1.d; if that call returns, null is returned
                    // without closing the structure.
                    wc1.d(index);
                    return null;
                }
                version = (String) input.m(serialDescriptor, 1, y05.a, version);
                items |= 2;
            } else {
                content = input.r(serialDescriptor, 0);
                items |= 1;
            }
        }
        input.b(serialDescriptor);
        return new SaveInstructionsRequest(content, items, version);
    }

    @Override
    public final void d(da1 encoder, Object value) {
        SaveInstructionsRequest saveInstructionsRequest = (SaveInstructionsRequest) value;
        // Throws NullPointerException on a null value.
        saveInstructionsRequest.getClass();
        ll4 serialDescriptor = descriptor;
        ed0 output = encoder.d(serialDescriptor);
        String content = saveInstructionsRequest.a;
        String version = saveInstructionsRequest.b;
        output.q(serialDescriptor, 0, content);
        // Version is written when it is non-null, or when f requests that defaults be encoded. For
        // example, a null version with f false is left out of the output.
        if (output.f(serialDescriptor) || version != null) {
            output.x(serialDescriptor, 1, y05.a, version);
        }
        output.b(serialDescriptor);
    }
}
