// kotlin.jvm.functions.Function1, as a suspend lambda's class implements it (its last parameter is the continuation).
package unnamed

typealias SuspendFunction1<P, R> = Function1<P, R>
