// A Kotlin class's name as R8 left the call (KClass.c(): its qualified name).
package unnamed

import kotlin.reflect.KClass

fun KClass<*>.c(): String? = qualifiedName
