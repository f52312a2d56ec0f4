// A drag node as startGesture sees it: the start callback, given the start point.
package unnamed

interface GestureHandler {
    val onStart: ((Tick) -> Unit)?
}
