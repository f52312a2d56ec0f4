// kotlin.jvm.functions.Function5 (of any values) under another name.
package unnamed

typealias Func5 = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
