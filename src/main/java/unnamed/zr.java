/*
 * Serializer for a record with one element, value, holding a boolean array. It decodes into a new
 * bs and encodes bs's field a, both through the yr.c element serializer.
 */
package unnamed;

public final class zr implements sp1 {
    public static final zr a = new zr();
    private static final ll4 descriptor;

    static {
        jm3 generated = new jm3("androidx.savedstate.serialization.serializers.BooleanArrayValue", a, 1);
        generated.l("value", false);
        descriptor = generated;
    }

    @Override
    public final ic2[] a() {
        return new ic2[]{yr.c};
    }

    /**
     * Reads element indexes until the decoder returns -1. Index 0 decodes the array, passing the
     * previous value in, and sets seenFields to 1. Any other index goes to wc1.d, and the method
     * returns null.
     */
    @Override
    public final Object b(jp0 decoder) {
        ll4 descriptor = zr.descriptor;
        dd0 input = decoder.d(descriptor);
        int reading = 1;
        int seenFields = 0;
        boolean[] value = null;
        while (reading != 0) {
            int index = input.n(descriptor);
            if (index != -1) {
                if (index == 0) {
                    value = (boolean[]) input.z(descriptor, 0, yr.c, value);
                    seenFields = 1;
                    continue;
                }
                // unknown element index
                wc1.d(index);
                return null;
            }
            reading = 0;
        }
        // Ends the structure before the result is built, so the decoder sees a complete record.
        input.b(descriptor);
        return new bs(seenFields, value);
    }

    @Override
    public final ic2[] c() {
        return ks2.v;
    }

    /**
     * Writes element 0 only, then ends the structure.
     */
    @Override
    public final void d(da1 encoder, Object value) {
        bs arrayValue = (bs) value;
        ll4 descriptor = zr.descriptor;
        ed0 output = encoder.d(descriptor);
        output.u(descriptor, 0, yr.c, arrayValue.a);
        output.b(descriptor);
    }

    @Override
    public final ll4 e() {
        return descriptor;
    }
}
