package unnamed

/** kotlin.jvm.functions.Function2 under another name, implemented by merged suspend lambdas. */
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
