/*
 * Suspending helpers that each animate one of the holder's animated states toward its current
 * target, wrapping color and angle targets first.
 */
package unnamed

suspend fun animateAlpha(holder: AnimatedValueHolder) {
    holder.alphaState.value.animate(holder.alpha)
}

suspend fun animateScale(holder: AnimatedValueHolder) {
    holder.scaleState.value.animate(holder.scale)
}

suspend fun animateColor(holder: AnimatedValueHolder) {
    holder.colorState.value.animate(ColorValue(holder.colorValue))
}

suspend fun animateAngle(holder: AnimatedValueHolder) {
    holder.angleState.value.animate(AngleUtils(holder.angle))
}
