/*
 * Node modifier holding a SourceNode; modify ignores both scope and input and returns this same
 * object.
 */
package unnamed;

public final class SelfReturningTransformer implements NodeModifier {
    public final SourceNode source;

    public SelfReturningTransformer(SourceNode source) {
        this.source = source;
    }

    @Override
    public final Object modify(DensityScope scope, Object input) {
        return this;
    }
}
