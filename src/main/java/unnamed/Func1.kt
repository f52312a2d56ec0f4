// kotlin.jvm.functions.Function1 (of any values) under another name.
package unnamed

typealias Func1 = Function1<Any?, Any?>
