package unnamed

/** kotlin.jvm.functions.Function0 under another name. */
typealias NullaryFunction = Function0<Any?>
