// The state-machine frame of FontHelper.runAll: its label, the resumed result, and the list or holder and iterator kept across suspensions.
package unnamed

class RunAllFrame(private val helper: FontHelper, completion: kj0) : SuspendFrame(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var saved: Any? = null

    @JvmField
    var iterator: Iterator<*> = emptyList<Any?>().iterator()

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // A resumed frame (label 1 or 2) reads its blocks from saved and iterator, never from the
        // list and runner arguments.
        return helper.runAll(emptyList<Any?>(), RESUMED, this)
    }

    private companion object {
        val RESUMED = BlockRunner { _, _ -> throw IllegalStateException("a resumed runAll frame runs no collection") }
    }
}
