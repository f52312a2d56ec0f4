/*
 * Runs twelve numbered suspend bodies and a fallback inside one class: caseIndex is fixed at
 * construction and picks the branch in i, t and v, while state records which suspension point the
 * chosen body will resume from. i builds a fresh instance through t and starts it by calling v
 * with the unit value. t carries argument over and, depending on the case, either copies
 * savedValue or fills it from the value it receives, so each run starts at state 0. v is the
 * resumable body: before a call that may return the suspended marker, a branch sets state and
 * often stores a needed value in savedValue, then returns the marker. The next call to v switches
 * on state to continue; a label a branch does not expect goes through wc1.p with the
 * resume-before-invoke message and returns null.
 */
package unnamed

import android.content.Context
import android.util.Log

import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

// Several suspend lambdas share this class; caseIndex selects which body runs.
class BranchingCoroutine : g35, jo1 {
    /**
     * Resume label of the running body. It is 0 on a new instance, is set to the next label just
     * before each call that may suspend, and is read at the top of each branch of v.
     */
    @JvmField
    var state: Byte = 0
    /**
     * Selects the body in i, t and v. Values 0 to 11 have their own branches; any other value
     * takes the else branches, and t maps it to 12.
     */
    @JvmField
    val caseIndex: Byte
    /**
     * Depending on the case, holds either an input given at construction, such as the node in case
     * 0 or the job in the fallback, or a value kept across a suspension, such as the lock in case
     * 3. Several cases set it to null before their next suspension.
     */
    @JvmField
    var savedValue: Any? = null
    /**
     * Fixed input, cast in v to a different type for each case; an argument of the wrong type for
     * its case fails with ClassCastException.
     */
    @JvmField
    val argument: Any?

    constructor(arg: Any?, completion: kj0?, index: Byte) : super(2, completion) {
        // t uses this form for cases 3 and 10, which start with savedValue null, and for cases 6
        // to 9, which then set savedValue from t's value.
        caseIndex = index
        argument = arg
    }

    /**
     * t uses this form when savedValue must be copied from the instance t is called on.
     */
    constructor(saved: Any?, arg: Any?, completion: kj0?, index: Byte) : super(2, completion) {
        caseIndex = index
        savedValue = saved
        argument = arg
    }

    /**
     * Every case does the same work here: it builds a fresh instance through t, with scope as t's
     * value, and runs it at once with v(unit). Cases 2 and 4 then return the suspended marker
     * whatever v returned.
     */
    override fun i(scope: Any?, completion: Any?): Any? {
        val index = caseIndex.toInt()
        val suspended = xk0.COROUTINE_SUSPENDED
        val unit = xm5.a

        return when (index) {
            0 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            1 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            2 -> {
                (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
                return suspended
            }

            3 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            4 -> {
                (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
                return suspended
            }

            5 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            6 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            7 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            8 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            9 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            10 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            11 -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
            else -> (t(completion as kj0, scope) as BranchingCoroutine).v(unit)
        }
    }

    /**
     * Creates a new instance for the same caseIndex, so each call starts at state 0 with argument
     * carried over. Cases 6 to 9 take savedValue from value, which is the scope passed in by i.
     * Cases 3 and 10 start with savedValue null, and all other cases copy this instance's
     * savedValue.
     */
    override fun t(completion: kj0?, value: Any?): kj0 {
        return when (caseIndex.toInt()) {
            0 -> BranchingCoroutine(savedValue, argument, completion, 0)
            1 -> BranchingCoroutine(savedValue, argument, completion, 1)
            2 -> BranchingCoroutine(savedValue, argument, completion, 2)
            3 -> BranchingCoroutine(argument, completion, 3)
            4 -> BranchingCoroutine(savedValue, argument, completion, 4)
            5 -> BranchingCoroutine(savedValue, argument, completion, 5)
            6 -> BranchingCoroutine(argument, completion, 6).apply {
                savedValue = value
            }

            7 -> BranchingCoroutine(argument, completion, 7).apply {
                savedValue = value
            }

            8 -> BranchingCoroutine(argument, completion, 8).apply {
                savedValue = value
            }

            9 -> BranchingCoroutine(argument, completion, 9).apply {
                savedValue = value
            }

            10 -> BranchingCoroutine(argument, completion, 10)
            11 -> BranchingCoroutine(savedValue, argument, completion, 11)
            else -> BranchingCoroutine(savedValue, argument, completion, 12)

        }
    }

    /**
     * result is the value the last suspending call resumed with; each branch passes it to id3.K on
     * entry or on resume before going on.
     */
    override fun v(result: Any?): Any? {
        val index = caseIndex.toInt()
        val coroutineCtx = this.i
        val suspended = xk0.COROUTINE_SUSPENDED
        val unit = xm5.a

        when (index) {
            // Case 0: picks a sign for the velocity from node.T, or from the layout when T is
            // null, and passes one component of the result to node.D1.
            0 -> {
                val node = savedValue as k6
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val velocity = (argument as a61).a
                        // A non-null T decides the sign by itself; only a null T falls back to the
                        // layout check below.
                        val reverse = node.T
                        var rtl = false
                        if (reverse == null) {
                            // Both conditions must hold: a right-to-left layout on a vertical node
                            // still leaves rtl false.
                            if (z00.Q(node) == oe2.Rtl && node.x == ud3.Horizontal) {
                                rtl = true
                            }
                        } else {
                            rtl = reverse
                        }
                        // rt5.f receives -1.0f when rtl is set and 1.0f otherwise, together with
                        // the velocity.
                        val directed = rt5.f(if (rtl) -1.0f else 1.0f, velocity)
                        // A vertical node takes rt5.c of the result; every other orientation takes
                        // rt5.b.
                        val amount = if (node.x == ud3.Vertical) rt5.c(directed) else rt5.b(directed)
                        // Label 1 is set before D1, so a resume lands in the branch below and ends
                        // with unit.
                        this.state = 1
                        return if (node.D1(amount, this) == suspended) suspended else unit
                    }

                    // Labels 1 and 2 both end with unit; this case only ever sets label 1.
                    1, 2 -> {
                        id3.K(result)
                        return unit
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Case 1: first awaits a call on q00.w(coroutineCtx) with an iq1 wrapping p1(17). If
            // savedValue's i() then yields a target, it passes a collector built over argument to
            // ym4.j.
            1 -> {
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val block = p1(17.toByte())
                        this.state = 1
                        // If this call completes without suspending, control falls through to the
                        // code after the when, just as a later resume at label 1 does.
                        if (q00.w(coroutineCtx).a(iq1(block, 1.toByte()), this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> id3.K(result)
                    // Label 2 is the resume after ym4.j; it ends through wc1.o and null instead of
                    // unit.
                    2 -> {
                        id3.K(result)
                        wc1.o()
                        return null
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null from i() ends the body with unit and skips the collection.
                val target = (savedValue as ha).i() ?: return unit

                val collector = da(argument as g32, 0.toByte())
                this.state = 2
                // The value returned by ym4.j is not checked; this branch returns the suspended
                // marker after the call.
                ym4.j(target as ym4, collector, this)
                return suspended
            }

            // Case 2: has the same first step as case 1 but with p1(21), then collects the c13 in
            // savedValue with a da built over argument using 1. Whether collection finishes at
            // once or is resumed at label 2, the body ends through wc1.o and null.
            2 -> {
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val block = p1(21.toByte())
                        this.state = 1
                        if (q00.w(coroutineCtx).a(iq1(block, 1.toByte()), this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> id3.K(result)
                    2 -> {
                        id3.K(result)
                        wc1.o()
                        return null
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val flow: yj1 = savedValue as c13
                val collector = da(argument as g32, 1.toByte())
                this.state = 2
                if (flow.a(collector, this) == suspended) {
                    return suspended
                }
                wc1.o()
                return null
            }

            3 -> {
                // Checks for an update while holding the updater's lock, then hands the outcome on
                val label = state.toInt()
                // Default outcome. It is kept when the fetched info or the downloaded file is
                // null, or when an IOException or RuntimeException is caught.
                var outcome: Any = UpdateUnavailable.INSTANCE
                // Label 3 is the resume after the outcome has been passed to
                // UpdateResultCoroutine, so nothing is left to do.
                if (label == 3) {
                    id3.K(result)
                    return unit
                }
                // Valid labels: 0 is a fresh start, 1 is the resume after acquiring the lock, and
                // 2 is the resume after the permission request.
                if (label != 0 && label != 1 && label != 2) {
                    wc1.p("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    id3.K(result)
                }
                try {
                    val mutex: w13
                    if (label == 0) {
                        // The lock goes into savedValue before mutex.e may suspend, because the
                        // local is lost across the suspension and label 1 reads it back.
                        mutex = AppUpdater.lock
                        savedValue = mutex
                        this.state = 1
                        if (mutex.e(this) == suspended) {
                            return suspended
                        }
                    } else {
                        mutex = savedValue as w13
                        if (label == 1) {
                            id3.K(result)
                        }
                    }
                    // The inner try releases the lock with g(null) on any throwable and rethrows
                    // it. The outer catches therefore see an IOException or RuntimeException only
                    // after the lock has been released.
                    val checked: Any = try {
                        // At label 2 the permission request has already finished, so the result is
                        // PermissionRequested with no second fetch.
                        if (label == 2) {
                            id3.K(result)
                            PermissionRequested.INSTANCE
                        } else {
                            val info = AppUpdater.fetchLatestInfo()
                            if (info == null) {
                                outcome
                            } else if (!UpdateVersions.isNewer(info)) {
                                UpToDate()
                            } else {
                                val file: File? = AppUpdater.downloadApk(info)
                                if (file == null) {
                                    outcome
                                } else {
                                    val app: Context = AppUpdater.app
                                    // If the app cannot request package installs,
                                    // InstallPermissionCoroutine runs through q62.W on hp2.a, and
                                    // the downloaded file is not installed in this run.
                                    if (!app.packageManager.canRequestPackageInstalls()) {
                                        // The lock is stored again so that the resume at label 2
                                        // can release it.
                                        savedValue = mutex
                                        this.state = 2
                                        if (q62.W(hp2.a, InstallPermissionCoroutine(2, null, 1), this) == suspended) {
                                            return suspended
                                        }
                                        PermissionRequested.INSTANCE
                                    } else {
                                        // If the app can request installs, installApk is called
                                        // right away, and the outcome carries info.version.
                                        AppUpdater.installApk(file, false)
                                        UpdateInstalling(info.version)
                                    }
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                        mutex.g(null)
                        throw throwable
                    }
                    // On the normal path the lock is released here, once. On the throwing path it
                    // was released in the inner catch.
                    mutex.g(null)
                    outcome = checked
                } catch (throwable0: IOException) {
                    Log.w("AppUpdater", "The update was not checked", throwable0)
                } catch (throwable1: RuntimeException) {
                    Log.e("AppUpdater", "The update was not checked", throwable1)
                }
                // savedValue is cleared and label 3 is set before the handoff, so a resume returns
                // unit at once.
                savedValue = null
                this.state = 3
                if (q62.W(hp2.a, UpdateResultCoroutine(argument as UpdateHost, outcome, null, 0), this) != suspended) {
                    return unit
                }
                return suspended
            }

            4 -> {
                // Blinks the alpha between 1 and 0 every 500 ms and leaves it at 0 when stopped
                val cursor = argument as fm0
                val alpha = cursor.c
                val label = state.toInt()
                when (label) {
                    0 -> {
                        id3.K(result)
                        // If savedValue holds an earlier job, it is passed null through f and
                        // awaited through S at label 1 before the alpha is touched.
                        val job = savedValue as e82?
                        if (job != null) {
                            this.state = 1
                            job.f(null)
                            val joined = job.S(this)
                            if ((if (joined == suspended) joined else unit) == suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> id3.K(result)
                    // Labels 2, 3 and 4 skip the job step and go straight to the try below.
                    2, 3, 4 -> {}
                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // Label 2 is the resume after o00.z; it throws ja0, and the catch sets the
                    // alpha to 0 before rethrowing it.
                    if (label == 2) {
                        id3.K(result)
                        throw ja0()
                    }
                    if (label == 3) {
                        id3.K(result)
                    } else {
                        if (label == 4) {
                            id3.K(result)
                            alpha.h(1.0f)
                        } else {
                            alpha.h(1.0f)
                            // When cursor.a is false, the body suspends through o00.z at label 2
                            // and does not blink.
                            if (!cursor.a) {
                                this.state = 2
                                o00.z(this)
                                return suspended
                            }
                        }
                        // Label 3 marks the 500 ms wait while the alpha is 1; label 4 marks the
                        // wait while it is 0.
                        this.state = 3
                        if (o00.Q(500L, this) == suspended) {
                            return suspended
                        }
                    }
                    // Each pass sets the alpha to 0, waits at label 4, sets it to 1 and waits at
                    // label 3. A wait that suspends leaves with the suspended marker, and the next
                    // resume re-enters at the matching label.
                    do {
                        alpha.h(0.0f)
                        this.state = 4
                        if (o00.Q(500L, this) == suspended) {
                            break
                        }
                        alpha.h(1.0f)
                        this.state = 3
                    } while (o00.Q(500L, this) != suspended)
                    return suspended
                } catch (throwable: Throwable) {
                    // Any throwable, including the ja0 raised at label 2, sets the alpha to 0 on
                    // its way out.
                    alpha.h(0.0f)
                    throw throwable
                }
            }

            // Case 5: branches on the kind of store.g.k(). An lm0 goes straight to store.d().b
            // with an hn0. A t14 or lm5 must be request.c itself; store.g is awaited first and
            // then the same call is made. An ei1 rethrows its b, and an e63 or any other kind ends
            // with null through wc1.
            5 -> {
                val request = argument as av2
                val store = savedValue as kn0
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val current: wy4 = store.g.k()
                        if (current is lm0) {
                            val transform = request.a
                            val callerContext = request.d
                            this.state = 1
                            // The result of b is returned as it is, so a call that does not
                            // suspend yields its own value rather than unit; label 1 returns the
                            // resumed result the same way.
                            return store.d().b(hn0(store, callerContext, transform, null), this)
                        }
                        if (current !is t14 && current !is lm5) {
                            if (current is ei1) {
                                throw current.b
                            }
                            if (current is e63) {
                                wc1.p("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            wc1.l()
                            return null
                        }
                        // This is an identity check: a current value other than request.c is cast
                        // to t14 and its b is thrown.
                        if (current !== request.c) {
                            throw (current as t14).b
                        }
                        // Label 2 resumes here and falls through to the same hn0 call, this time
                        // under label 3.
                        this.state = 2
                        if (store.g(this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        id3.K(result)
                        return result
                    }

                    2 -> id3.K(result)
                    3 -> {
                        id3.K(result)
                        return result
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val transform = request.a
                val callerContext = request.d
                this.state = 3
                return store.d().b(hn0(store, callerContext, transform, null), this)
            }

            // Case 6: waits owner.e through o00.R, then calls owner.h. A throwable from h, whether
            // thrown directly or on resume at label 2, is swallowed, and the body returns unit.
            6 -> {
                val owner = argument as wv0
                val scope = savedValue as wk0?
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val delayTime = owner.e
                        savedValue = scope
                        this.state = 1
                        if (o00.R(delayTime, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> id3.K(result)
                    2 -> {
                        try {
                            id3.K(result)
                            return unit
                        } catch (throwable: Throwable) {
                            return unit
                        }
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                try {
                    // savedValue is cleared before h, so the scope is not held during the second
                    // suspension.
                    savedValue = null
                    this.state = 2
                    if (owner.h(this) != suspended) {
                        return unit
                    }
                } catch (throwable: Throwable) {
                    return unit
                }
                return suspended
            }

            // Case 7: awaits source.c at label 1, then collects a u70 built from source.h.m() into
            // the zj1 kept in savedValue.
            7 -> {
                val source = argument as na1
                val collector = savedValue as zj1?
                when (state.toInt()) {
                    2 -> {
                        id3.K(result)
                        return unit
                    }

                    1 -> id3.K(result)
                    0 -> {
                        id3.K(result)
                        // The collector goes back into savedValue before suspending, so that label
                        // 1 can read it.
                        this.savedValue = collector
                        this.state = 1
                        if (source.c(this) == suspended) {
                            return suspended
                        }
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val flow = source.h.m()
                val wrapped = u70(flow, source, 1.toByte())
                this.savedValue = null
                this.state = 2
                // A tc5 collector ends the body by throwing its h instead of collecting.
                if (collector is tc5) {
                    throw collector.h
                }
                val collected = wrapped.a(collector, this)
                // Any result that is not the suspended marker becomes unit.
                if ((if (collected != suspended) unit else collected) != suspended) {
                    return unit
                }
                return suspended
            }

            // Case 8: an Expanded target calls sheet.c, and any other target, null included, calls
            // sheet.g. Both calls resume at labels 1 or 2 and end with unit.
            8 -> {
                val target = savedValue as mn4?
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val sheet = argument as ln4
                        val expanded = mn4.Expanded
                        // savedValue is cleared before either call, so the target is not held
                        // across the suspension.
                        this.savedValue = null
                        if (target == expanded) {
                            this.state = 1
                            if (sheet.c(this) != suspended) {
                                return unit
                            }
                        } else {
                            this.state = 2
                            if (sheet.g(this) != suspended) {
                                return unit
                            }
                        }
                        return suspended
                    }

                    1, 2 -> {
                        id3.K(result)
                        return unit
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Case 9: while v20.a0 holds for scope.c(), it receives an event from controller.i and
            // passes it to controller.e together with c.B(6.0f) and c.B(1.0f). When the check
            // fails, controller.j is set to null and the body returns unit.
            9 -> {
                val controller = argument as sy2
                val scope = savedValue as wk0
                val label = state.toInt()
                if (label != 0 && label != 1 && label != 2) {
                    wc1.p("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    id3.K(result)
                }
                try {
                    var received: Any?
                    if (label == 1) {
                        id3.K(result)
                        received = result
                    } else {
                        if (label == 2) {
                            id3.K(result)
                        }
                        if (!v20.a0(scope.c())) {
                            controller.j = null
                            return unit
                        }
                        val channel = controller.i
                        this.savedValue = scope
                        this.state = 1
                        received = channel.s(this)
                        if (received == suspended) {
                            return suspended
                        }
                    }
                    // Each pass handles one event. A call that suspends leaves the loop and
                    // returns the marker, and the body re-enters at label 2 or label 1.
                    do {
                        val event = received as oy2
                        val scaledSix = controller.c.B(6.0f)
                        val scaledOne = controller.c.B(1.0f)
                        this.savedValue = scope
                        this.state = 2
                        if (controller.e(event, scaledSix, scaledOne, this) == suspended) {
                            break
                        }
                        if (!v20.a0(scope.c())) {
                            controller.j = null
                            return unit
                        }
                        val channel = controller.i
                        this.savedValue = scope
                        this.state = 1
                        received = channel.s(this)
                    } while (received != suspended)
                    return suspended
                } catch (throwable: Throwable) {
                    controller.j = null
                    throw throwable
                }
            }

            // Case 10: receives values from flowState.k and passes each one to the s in
            // flowState.j, then decrements the AtomicInteger inside flowState.l. The body ends
            // with unit when that count reaches 0.
            10 -> {
                val flowState = argument as pv1
                val label = state.toInt()
                when (label) {
                    0 -> {
                        id3.K(result)
                        // A fresh start needs a positive count; 0 or less fails through wc1.p and
                        // returns null.
                        if (((flowState.l as c4).i as AtomicInteger).get() <= 0) {
                            wc1.p("Check failed.")
                            return null
                        }
                    }

                    1 -> {
                        // Label 1 resumes with a received value. The handler was saved beforehand
                        // because the local does not survive the suspension.
                        val handler: jo1 = savedValue as s
                        id3.K(result)
                        this.savedValue = null
                        this.state = 2
                        if (handler.i(result, this) == suspended) {
                            return suspended
                        }
                    }

                    2 -> id3.K(result)

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // This is skipped at label 0, so a value is handled before any decrement. For
                // example, a count of 2 lets two values through: after the second one the count
                // drops from 1 to 0 and the body returns unit.
                if (label != 0 && ((flowState.l as c4).i as AtomicInteger).decrementAndGet() == 0) {
                    return unit
                }
                while (true) {
                    // v20.L is called on the scope's c() before every receive.
                    v20.L((flowState.i as wk0).c())
                    val handler: jo1 = flowState.j as s
                    val channel = flowState.k as lv
                    this.savedValue = handler
                    this.state = 1
                    val received = channel.s(this)
                    if (received == suspended) {
                        break
                    }
                    this.savedValue = null
                    this.state = 2
                    if (handler.i(received, this) == suspended) {
                        break
                    }
                    if (((flowState.l as c4).i as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                }
                return suspended
            }

            // Case 11: collects the yj1 in savedValue into a da built over target with 16. It ends
            // with unit unless collection suspends; a resume at label 1 or 2 also ends with unit.
            11 -> {
                val target = argument as f13<*>
                val flow = savedValue as yj1
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val collector = da(target, 16.toByte())
                        this.state = 1
                        return if (flow.a(collector, this) == suspended) suspended else unit
                    }

                    1, 2 -> {
                        id3.K(result)
                        return unit
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // Fallback case: awaits the oy4 in savedValue through S at label 1, then calls
                // target.d at label 2 and ends with unit, either directly or on resume.
                when (state.toInt()) {
                    0 -> {
                        id3.K(result)
                        val job: p82 = savedValue as oy4
                        this.state = 1
                        if (job.S(this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> id3.K(result)

                    2 -> {
                        id3.K(result)
                        return unit
                    }

                    else -> {
                        wc1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val target = argument as lu3
                this.state = 2
                return if (target.d(this) != suspended) unit else suspended
            }
        }
    }
}
