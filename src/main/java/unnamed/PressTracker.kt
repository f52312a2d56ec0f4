// A clickable node's tracking of its open press (the press interaction to cancel before a new one).
package unnamed

interface PressTracker {
    var currentPress: PressStart?
}
