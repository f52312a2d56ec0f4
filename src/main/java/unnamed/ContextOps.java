package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The default members of CoroutineContext.Element, as an element hands on to them; each calls the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContextOps {

    public static ContextElement get(CoroutineContext.Element element, CoroutineContext.Key key) {
        return (ContextElement) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }
}
