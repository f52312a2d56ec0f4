package unnamed

/** kotlin.jvm.functions.Function3 under another name. */
typealias Func3 = Function3<Any?, Any?, Any?, Any?>
