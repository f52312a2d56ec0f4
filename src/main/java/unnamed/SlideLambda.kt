/*
 * Moves an Animator to target as a restartable coroutine step. It uses animateTo from the current
 * position when from and to differ, and snapTo otherwise. state records which call was made, 1 for
 * animate and 2 for snap, so that a resume after suspension finishes correctly.
 */
package unnamed

class SlideLambda(
    val from: Float,
    val to: Float,
    val `$this_slideTransition`: Animator,
    val target: Float,
    completion: kj0?,
) : g35(2, completion), jo1 {

    var state: Byte = 0

    override fun i(p1: Any?, p2: Any?): Any? {
        return (t(p2 as kj0, p1 as wk0) as SlideLambda).v(xm5.a)
    }

    override fun t(completion: kj0?, receiver: Any?): kj0 {
        return SlideLambda(from, to, `$this_slideTransition`, target, completion)
    }

    override fun v(`$result`: Any?): Any? {
        val animator = `$this_slideTransition`
        val suspended = xk0.COROUTINE_SUSPENDED
        if (state.toInt() != 0) {
            if (state.toInt() != 1) {
                // A resume after snapTo has nothing left to do and ends with xm5.a.
                if (state.toInt() == 2) {
                    id3.K(`$result`)
                    return xm5.a
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            id3.K(`$result`)
        } else {
            id3.K(`$result`)
            // For example, from 0f to 1f animates to target, while from 0.5f to 0.5f skips this
            // and snaps below.
            if (from != to) {
                this.state = 1
                if (animator.animateTo(target, animator.position.value, this) === suspended) return suspended
            }
        }
        // A resume in state 1 also reaches this check, but from != to there, so v returns xm5.a
        // without snapping.
        if (from == to) {
            this.state = 2
            if (animator.snapTo(target, this) === suspended) return suspended
        }
        return xm5.a
    }
}
