// kotlinx.coroutines.CoroutineScope that launches the app's suspend lambda classes.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

interface TaskScope : CoroutineScope2 {

    /** launch(block): block is a suspend lambda on the scope (a Function2 of scope and continuation). */
    @Suppress("UNCHECKED_CAST")
    fun launchTask(block: Any): Job = launch(block = block as suspend CoroutineScope.() -> Unit)

    /** The scope's coroutineContext. */
    fun coroutineContext(): CoroutineContext = coroutineContext

    companion object {
        /**
         * A scope of its own (a SupervisorJob on Dispatchers.Default), as SharedLockGate builds one; the block and the
         * flags of that call (R8's default-argument mask) choose nothing here.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(block: Any?, flags: Int): TaskScope {
            val context = kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default
            return object : TaskScope {
                override val coroutineContext: CoroutineContext = context
            }
        }
    }
}
