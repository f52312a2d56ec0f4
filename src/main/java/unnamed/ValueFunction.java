// A one-argument function (kotlin.jvm.functions.Function1) under the name ValueFunction: a SuspendFunction, the same concept.
package unnamed;

public interface ValueFunction extends SuspendFunction {
}
