/*
 * Recognises tap, long press and double tap from pointer input as a hand-written coroutine state
 * machine. A first down is awaited and consumed. A release is then awaited within the long-press
 * timeout, and a timeout fires the long-press callback. If a double-tap source exists, a second
 * down is awaited within the double-tap timeout; when none comes, the tap callback fires at the
 * release position. A second down inside the touch target follows its own pointer to decide
 * between double tap and press release. Before each suspension, locals are stored in pointer,
 * mark, scopeValue and stage, and invokeSuspend restores them on resumption.
 */
package unnamed

class RangeJoinContinuation(
    val tapSource: RangeSource?,
    val longPressSource: RangeSource?,
    val doubleTapSource: RangeSource?,
    val pressSource: RangeSource?,
    val resetSource: RangeSource,
    val clock: RangeClock,
    completion: Continuation2?
) : RestrictedBaseContinuation(2, completion), Invokable2<GestureScope?, Continuation2?, Any?> {
    /**
     * Saved pointer that the resumed stage needs: the first down at stage 3, the release at stages
     * 4 and 5, and the second down at stage 6.
     */
    var pointer: PointerInput? = null
    /**
     * Time mark taken when the tap or second-down decision is made; it is kept across the stage-6
     * suspension for the double-tap timing check.
     */
    var mark: Long = 0L
    /**
     * Resume point: 0 fresh start, 1 plain down wait, 2 first down, 3 release wait, 4 long-press
     * up wait, 5 second-down wait, 6 second-down release, 7 pointer follow.
     */
    var stage: Byte = 0
    /**
     * Holds the GestureScope given to invoke; it is cleared before the final suspension because
     * stage 7 no longer needs it.
     */
    var scopeValue: Any? = null

    override fun invoke(p1: GestureScope?, p2: Continuation2?): Any? {
        return (create(p2, p1) as RangeJoinContinuation).invokeSuspend(UnitValue.instance)
    }

    override fun create(completion: Continuation2?, value: Any?): Continuation2? {
        // Each started gesture gets its own copy with the same sources, so its saved stage and
        // locals never mix with another run.
        return RangeJoinContinuation(tapSource, longPressSource, doubleTapSource, pressSource, resetSource, clock, completion).let { it.scopeValue = value; it }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val stage = this.stage
        val kind = EventKind.standard
        val unit = UnitValue.instance
        val tapSource = this.tapSource
        val doubleTapSource = this.doubleTapSource
        val longPressSource = this.longPressSource
        val pressSource = this.pressSource
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val scope: GestureScope
        var down: PointerInput? = null
        var up: PointerInput? = null
        var secondDown: PointerInput? = null
        var mark = 0L
        var value: Any? = null
        // Where to continue: 0 first down received, 1 up received, 2 up timed out,
        // 3 release awaited, 4 second down received, 5 second down known,
        // 6 second up received, 7 pointer followed
        var step: Int
        when (stage.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                scope = this.scopeValue as GestureScope
                // With no tap, long-press, double-tap or press source, there is nothing to report,
                // so the code only waits for a down on the Final pass and then ends through stage
                // 1.
                if (tapSource == null && longPressSource == null && doubleTapSource == null && pressSource == null) {
                    this.stage = 1
                    if (DownAwaits.awaitFirstDown(scope, PointerPass.Final, this, 1) == suspended) {
                        return suspended
                    }
                    return unit
                }
                this.scopeValue = scope
                this.stage = 2
                value = DownAwaits.awaitFirstDown(scope, null, this, 3)
                if (value == suspended) {
                    return suspended
                }
                step = 0
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            2 -> {
                // Resumed from the first-down wait at stage 2, with result as the down pointer.
                scope = this.scopeValue as GestureScope
                ResultUtils.throwOnFailure(result)
                value = result
                step = 0
            }
            3 -> {
                down = this.pointer
                scope = this.scopeValue as GestureScope
                // A PointerTimeoutException delivered as the resume result means the long-press
                // timeout expired before a release, so the code goes to the long-press branch.
                step = try {
                    ResultUtils.throwOnFailure(result)
                    value = result
                    1
                } catch (e: PointerTimeoutException) {
                    2
                }
            }
            4 -> {
                up = this.pointer
                scope = this.scopeValue as GestureScope
                ResultUtils.throwOnFailure(result)
                step = 3
            }
            5 -> {
                up = this.pointer
                scope = this.scopeValue as GestureScope
                ResultUtils.throwOnFailure(result)
                value = result
                step = 4
            }
            6 -> {
                mark = this.mark
                secondDown = this.pointer
                scope = this.scopeValue as GestureScope
                ResultUtils.throwOnFailure(result)
                value = result
                step = 6
            }
            7 -> {
                ResultUtils.throwOnFailure(result)
                pressSource?.call(ReleaseSignal.instance)
                return unit
            }
            else -> {
                ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (step) {
                0 -> {
                    down = value as PointerInput
                    down.consume()
                    // Resets the press state kept by resetSource before each new gesture.
                    resetSource.handler.pressState.reset()
                    // Long.MAX_VALUE / 2: effectively no timeout
                    val timeout = if (longPressSource != null) scope.viewConfig().longPressTimeoutMillis() else 4611686018427387903L
                    // Cleared here so that after a long-press timeout up stays null; step 3 then
                    // ends the gesture with no tap or double-tap check.
                    up = null
                    try {
                        val block = ReleaseWaitBlock(2, null)
                        this.scopeValue = scope
                        this.pointer = down
                        this.stage = 3
                        // Without a long-press source the timeout is about 4.6e18 ms, so only a
                        // release or its absence ends this wait.
                        value = scope.withTimeoutOrThrow(timeout, block, this)
                        if (value == suspended) {
                            return suspended
                        }
                        step = 1
                    } catch (e: PointerTimeoutException) {
                        step = 2
                    }
                }
                1 -> {
                    // A null result means the wait ended without a release pointer, and step 3
                    // then returns without a tap.
                    up = value as PointerInput?
                    if (up == null) {
                        step = 3
                    } else {
                        step = try {
                            up.consume()
                            3
                        } catch (e: PointerTimeoutException) {
                            2
                        }
                    }
                }
                2 -> {
                    if (longPressSource != null) {
                        // down is never null here, because step 0 assigns it before any path
                        // reaches step 2.
                        val position = down!!.position
                        val callback = longPressSource.handler.onLongPress
                        callback?.call(PositionedEvent(position, kind))
                    }
                    this.scopeValue = scope
                    this.pointer = up
                    this.stage = 4
                    // After a long press the code only waits for the finger to lift; stage 4
                    // restores the still-null up.
                    if (PointerAwaits.awaitUp(scope, this) == suspended) {
                        return suspended
                    }
                    step = 3
                }
                3 -> {
                    if (up == null) {
                        return unit
                    }
                    // Without a double-tap source there is nothing to wait for, so a release
                    // becomes a tap at once.
                    if (doubleTapSource == null) {
                        secondDown = null
                        step = 5
                    } else {
                        this.scopeValue = scope
                        this.pointer = up
                        this.stage = 5
                        // withTimeoutOrNull yields null when no second down comes within the
                        // double-tap timeout, which turns the gesture into a single tap.
                        value = scope.withTimeoutOrNull(scope.viewConfig().doubleTapTimeoutMillis(), SecondDownBlock(up, null, 1.toByte()), this)
                        if (value == suspended) {
                            return suspended
                        }
                        step = 4
                    }
                }
                4 -> {
                    secondDown = value as PointerInput?
                    step = 5
                }
                5 -> {
                    // Taken before the second-down checks; step 6 measures the elapsed time from
                    // this mark.
                    mark = MonotonicClock.markNow()
                    if (secondDown == null) {
                        // A tap fires only when there is no second down; return unit follows
                        // whether or not onTap is set.
                        if (tapSource != null) {
                            val position = up!!.position
                            val callback = tapSource.handler.onTap
                            if (callback != null) {
                                callback.call(PositionedEvent(position, kind))
                                return unit
                            }
                        }
                        return unit
                    }
                    secondDown.consume()
                    val owner = this.clock
                    // touchSize and delta pack two floats into a Long: x in the high 32 bits and y
                    // in the low 32 bits. For example, with a 48x48 target, a delta of (-10, 60)
                    // passes on x because 10 < 48 but fails on y because 60 >= 48, so the gesture
                    // ends.
                    val touchSize = owner.convertSize(NodeUtils.requireNode(owner as LayoutNodeOwner).config.touchTargetSize())
                    val delta = OffsetMath.subtract(secondDown.position, up!!.position)
                    // Only a second press close enough to the first one counts
                    if (!(Math.abs(Float.fromBits((delta shr 32).toInt())) < Float.fromBits((touchSize shr 32).toInt()))
                        || !(Math.abs(Float.fromBits((delta and 0xffffffffL).toInt()))
                                < Float.fromBits((touchSize and 0xffffffffL).toInt()))
                    ) {
                        return unit
                    }
                    val pointerId = secondDown.id
                    val block = PressBlock(pressSource, secondDown)
                    this.scopeValue = scope
                    this.pointer = secondDown
                    this.mark = mark
                    this.stage = 6
                    // PressBlock receives the press source and the second down while this code
                    // waits for that pointer's release.
                    value = PointerWaits.waitForUp(scope, pointerId, block, this)
                    if (value == suspended) {
                        return suspended
                    }
                    step = 6
                }
                6 -> {
                    // A null result from waitForUp takes the double-tap branch, and only when the
                    // time since mark is below the double-tap timeout; otherwise the gesture ends
                    // silently.
                    if ((value as PointerInput?) == null) {
                        val elapsed = TimeMarks.elapsedSince(mark)
                        if (DurationMath.compare(elapsed, DurationConversions.toDuration(scope.viewConfig().doubleTapTimeoutMillis(), TimeUnit2.MILLISECONDS)) < 0) {
                            // doubleTapSource is non-null here, because a second down is awaited
                            // only when it exists; otherwise secondDown stays null and step 5
                            // returns.
                            val source = doubleTapSource!!
                            val position = secondDown!!.position
                            val callback = source.handler.onDoubleTap
                            if (callback != null) {
                                callback.call(PositionedEvent(position, kind))
                                return unit
                            }
                        }
                        return unit
                    }
                    val pointerId = secondDown!!.id
                    // When the wait returns a pointer, that pointer is followed by id with a
                    // GestureCallback for the press source instead of reporting a double tap.
                    val callback = GestureCallback(pressSource, secondDown, 1.toByte())
                    this.scopeValue = null
                    this.pointer = null
                    this.stage = 7
                    if (PointerWaits.followPointer(scope, pointerId, callback, this) == suspended) {
                        return suspended
                    }
                    step = 7
                }
                7 -> {
                    // After the followed pointer is done, the press source receives ReleaseSignal,
                    // which closes the press it was told about.
                    pressSource?.call(ReleaseSignal.instance)
                    return unit
                }
            }
        }
    }
}
