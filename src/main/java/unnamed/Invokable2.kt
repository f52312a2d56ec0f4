package unnamed

/** kotlin.jvm.functions.Function2 under another name, with its type arguments. */
typealias Invokable2<P1, P2, R> = Function2<P1, P2, R>
