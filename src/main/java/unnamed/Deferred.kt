// A value an animated scroll sets as it goes (the animation now running), read when the scroll ends.
package unnamed

class Deferred {
    @JvmField
    var value: Any? = null
}
