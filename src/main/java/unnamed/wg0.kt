// R8's static holder of ui-unit's Constraints getters (packed constraints), handing on to ConstraintsUtil.
package unnamed

object wg0 {
    /** hasBoundedHeight */
    @JvmStatic fun c(constraints: Long): Boolean = ConstraintsUtil.hasBoundedHeight(constraints)
    /** hasBoundedWidth */
    @JvmStatic fun d(constraints: Long): Boolean = ConstraintsUtil.hasBoundedWidth(constraints)
    /** maxHeight */
    @JvmStatic fun g(constraints: Long): Int = ConstraintsUtil.maxHeight(constraints)
    /** maxWidth */
    @JvmStatic fun h(constraints: Long): Int = ConstraintsUtil.maxWidth(constraints)
    /** minHeight */
    @JvmStatic fun i(constraints: Long): Int = ConstraintsUtil.minHeight(constraints)
    /** minWidth */
    @JvmStatic fun j(constraints: Long): Int = ConstraintsUtil.minWidth(constraints)
}
