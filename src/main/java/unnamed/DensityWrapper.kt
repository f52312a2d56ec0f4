/*
 * Wraps a bt0 so that each override shown forwards to the wrapped density, and adds finished and
 * cancelled flags with a SuspendLock used as a gate. awaitAndReset takes the lock and clears both
 * flags. finish or cancel sets its flag and releases the lock. awaitFinished then waits on the
 * lock and reports whether finish, rather than cancel, ended the wait.
 */
package unnamed

class DensityWrapper(val density: bt0) : bt0 {
    var finished: Boolean = false
    var cancelled: Boolean = false
    val pending: SuspendLock = SuspendLock()

    override fun B(fValue: Float): Float {
        return density.B(fValue)
    }

    override fun C0(f: Float): Long {
        return density.C0(f)
    }

    override fun O0(value: Int): Float {
        return density.O0(value)
    }

    override fun R0(fValue: Float): Float {
        return density.R0(fValue)
    }

    override fun S(pxValue: Long): Int {
        return density.S(pxValue)
    }

    override fun V(sp: Long): Float {
        return density.V(sp)
    }

    fun cancel() {
        cancelled = true
        // The lock is released only while held, so calling cancel and finish one after the other
        // releases it once.
        if (pending.isLocked()) {
            pending.unlock(null)
        }
    }

    override fun b(): Float {
        return density.b()
    }

    fun finish() {
        finished = true
        if (pending.isLocked()) {
            pending.unlock(null)
        }
    }

    suspend fun awaitAndReset() {
        pending.lock()
        finished = false
        // The flags are cleared only after the lock is held, so an earlier finish no longer
        // counts.
        cancelled = false
    }

    // Waits for finish() or cancel() unless one of them already happened.
    suspend fun awaitFinished(): Boolean {
        if (!finished && !cancelled) {
            pending.lock()
            // The lock is released right after it is taken, so a later waiter also gets through.
            pending.unlock(null)
        }
        // This returns false when cancel ended the wait without finish.
        return finished
    }

    override fun f0(value: Float): Int {
        return density.f0(value)
    }

    override fun q(): Float {
        return density.q()
    }

    override fun q0(value: Long): Long {
        return density.q0(value)
    }

    override fun u0(value: Long): Float {
        return density.u0(value)
    }

    override fun y(value: Float): Long {
        return density.y(value)
    }

    override fun z(value: Long): Long {
        return density.z(value)
    }
}
