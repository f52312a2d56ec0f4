// The enter and exit sides of a visibility animation's size/slide layout, as VisibilityTransitionLambda reads their specs.
package unnamed

/** The enter transition's parts A and the exit transition's parts B (each side's a). */
class ac1(enter: cc1, exit: ce1) {
    @JvmField
    val A: Side = Side(enter.a)

    @JvmField
    val B: Side = Side(exit.a)

    /** One side: its parts a (fade, slide b, size change c, ...). */
    class Side(@JvmField val a: sb1)
}
