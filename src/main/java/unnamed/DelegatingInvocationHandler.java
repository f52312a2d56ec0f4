/*
 * Forwards proxied calls reflectively to a fixed delegate. Methods whose declaring class passes
 * Equality.isAssignable against SkipMarker return null without reaching the delegate.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Delegate delegate;

    public DelegatingInvocationHandler(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean skipImpl = Equality.isAssignable(method.getDeclaringClass(), SkipMarker.class);
        if (skipImpl) { return null; }
        try {
            // A call with no arguments can arrive with args null, so an empty array is
            // substituted. The arguments are then copied before forwarding.
            Object[] forwardArgs = args == null ? new Object[0] : args;
            return method.invoke(delegate, Arrays.copyOf(forwardArgs, forwardArgs.length));
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the delegate's own exception.
            throw e.getTargetException();
        }
    }
}
