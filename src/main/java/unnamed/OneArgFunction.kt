package unnamed

/** kotlin.jvm.functions.Function1 under another name. */
typealias OneArgFunction = Function1<Any?, Any?>
