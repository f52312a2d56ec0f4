// An action with no arguments (a function of nothing), performed under the name R8 left on its callers.
package unnamed

interface Action : () -> Unit {
    fun perform() = invoke()
}
