/*
 * Immutable value holding eight image-request settings: three coroutine contexts, memory and disk
 * cache policies, a size resolver, a scale and a precision. equals compares only these eight
 * fields. toString also reports fileSystem and networkCachePolicy as null, plus one constant
 * supplier for the placeholder, error and fallback factories. hashCode folds in those same fixed
 * slots, so its chain has the same length as one over every named setting.
 */
package unnamed;

import coil3.request.CachePolicy;
import coil3.size.Precision;
import coil3.size.Scale;

public final class DefinedConfig {
    public final Context2 interceptorContext;
    public final Context2 fetcherContext;
    public final Context2 decoderContext;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;

    public DefinedConfig(Context2 interceptorContext, Context2 fetcherContext, Context2 decoderContext, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, SizeResolver sizeResolver, Scale scale, Precision precision) {
        this.interceptorContext = interceptorContext;
        this.fetcherContext = fetcherContext;
        this.decoderContext = decoderContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof DefinedConfig)) {
            return false;
        }
        DefinedConfig other = (DefinedConfig) paramObject;
        // Contexts and the size resolver use null-tolerant equality. Cache policies, scale and
        // precision are enum constants from Coil, so a reference comparison is enough.
        if (!Equality.areEqual(this.interceptorContext, other.interceptorContext)) {
            return false;
        }
        if (!Equality.areEqual(this.fetcherContext, other.fetcherContext)) {
            return false;
        }
        if (!Equality.areEqual(this.decoderContext, other.decoderContext)) {
            return false;
        }
        if (this.memoryCachePolicy != other.memoryCachePolicy) {
            return false;
        }
        if (this.diskCachePolicy != other.diskCachePolicy) {
            return false;
        }
        if (!Equality.areEqual(this.sizeResolver, other.sizeResolver)) {
            return false;
        }
        if (this.scale != other.scale) {
            return false;
        }
        if (this.precision != other.precision) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Context2 localContext = this.interceptorContext;
        // Uses the usual 31-multiplier chain, in which a null field contributes 0 before the next
        // multiplication.
        int j = (localContext == null ? 0 : localContext.hashCode()) * 31;
        localContext = this.fetcherContext;
        j = (j + (localContext == null ? 0 : localContext.hashCode())) * 31;
        localContext = this.decoderContext;
        j = (j + (localContext == null ? 0 : localContext.hashCode())) * 31;
        CachePolicy localPolicy = this.memoryCachePolicy;
        j = (j + (localPolicy == null ? 0 : localPolicy.hashCode())) * 31;
        localPolicy = this.diskCachePolicy;
        // The extra factor of 31 stands for the always-null network cache policy
        j = (j + (localPolicy == null ? 0 : localPolicy.hashCode())) * 961;
        // The same constant is added once for each of the three factory slots. These terms are
        // identical for every instance, so two configs that are equal under equals still get equal
        // hashes.
        ComposeSupplier localFactory = ComposeSupplier.Variant17;
        j = (localFactory.hashCode() + j) * 31;
        j = (localFactory.hashCode() + j) * 31;
        j = (localFactory.hashCode() + j) * 31;
        SizeResolver localResolver = this.sizeResolver;
        j = (j + (localResolver == null ? 0 : localResolver.hashCode())) * 31;
        Scale localScale = this.scale;
        j = (j + (localScale == null ? 0 : localScale.hashCode())) * 31;
        Precision localPrecision = this.precision;
        return j + (localPrecision != null ? localPrecision.hashCode() : i);
    }

    @Override
    public final String toString() {
        // The null and factory entries are printed from constants, not fields, so they read the
        // same for every instance.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + this.interceptorContext + ", fetcherCoroutineContext=" + this.fetcherContext + ", decoderCoroutineContext=" + this.decoderContext + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=null, placeholderFactory=" + ComposeSupplier.Variant17 + ", errorFactory=" + ComposeSupplier.Variant17 + ", fallbackFactory=" + ComposeSupplier.Variant17 + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ")";
    }
}
