// kotlin.reflect's KFunction under its shrunk name (what a function reference value is).
package unnamed

typealias uo1 = kotlin.reflect.KFunction<*>
