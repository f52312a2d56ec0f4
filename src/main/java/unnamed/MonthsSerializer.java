/*
 * Serializes MonthCount as a structure with one int element at index 0. Both directions go through
 * a composite decoder or encoder built on a lazily created descriptor that the singleton shares.
 */
package unnamed;

public final class MonthsSerializer implements ic2 {
    public static final MonthsSerializer INSTANCE = new MonthsSerializer();
    public static final LazyValue descriptorDelegate = aq2.a0(ai2.PUBLICATION, new cq2((byte) 13));

    @Override
    public final ll4 e() {
        return (ll4) descriptorDelegate.getValue();
    }

    @Override
    public final Object b(jp0 decoder) {
        ll4 descriptor = e();
        dd0 composite = decoder.d(descriptor);
        boolean decodeElement = false;
        int months = 0;
        while (true) {
            MonthsSerializer serializer = INSTANCE;
            int index = composite.n(serializer.e());
            // Index -1 ends the structure; a count is returned only if element 0 was read,
            // otherwise decoding fails naming "months".
            if (index == -1) {
                composite.b(descriptor);
                if (decodeElement) {
                    return new MonthCount(months);
                }
                throw new tw2("months", e().b());
            } else if (index != 0) {
                // Any index other than 0 or -1 goes to v20.q0 and then throws.
                v20.q0(index);
                throw null;
            } else {
                months = composite.A(serializer.e(), 0);
                decodeElement = true;
            }
        }
    }

    @Override
    public final void d(da1 encoder, Object obj) {
        MonthCount value = (MonthCount) obj;
        ll4 descriptor = e();
        ed0 composite = encoder.d(descriptor);
        ll4 elementDescriptor = INSTANCE.e();
        composite.k(0, value.months, elementDescriptor);
        composite.b(descriptor);
    }
}
