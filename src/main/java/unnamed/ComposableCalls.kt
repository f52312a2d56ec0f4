// Calls of composable bodies that take one parameter (a scope or an item): the runtime's composable lambdas are refused by
// Kotlin's checked cast to Function3, so they are called through their own invoke.
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/** Calls body(p1, composer, changed): a runtime composable lambda through its invoke, any other body as a Function3. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable3(body: Any?, p1: Any?, composer: Any?, changed: Int): Any? =
    if (body is ComposableLambda) body.invoke(p1, composer as androidx.compose.runtime.Composer, changed)
    else (body as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed)

/** The body as a Function3 of (p1, composer, changed), which Java callers and the library's slots invoke. */
fun <C> composable3(body: Any?): Function3<Any?, C, Int, Unit> = { p1, composer, changed -> invokeComposable3(body, p1, composer, changed); Unit }
