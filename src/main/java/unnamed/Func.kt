package unnamed

/** kotlin.Function, the common supertype of the function types (the handler is a Func3 or a Func5). */
typealias Func = Function<Any?>
