// R8-merged lambda class; selector 27 is the sort key of a turn's usage entries: the entry's type in the order
// model, tool, generation, computer (UsageType's order, the order of UsageFormatter.typeCodes).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class lm1 implements Function1<Object, Object> {
    private final byte selector;

    public lm1(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object value) {
        if (selector != 27) {
            throw new IllegalStateException("no lambda " + selector);
        }
        return ((UsageEntry) value).type.ordinal();
    }
}
