package unnamed

/** Yields every child job attached to [job], in the order of its node list. */
internal suspend fun YieldScope<WorkJob>.yieldChildJobs(job: WorkJob) {
    val state = job.currentState()
    if (state is ChildLink) {
        yieldItem(state.childJob)
        return
    }
    if (state !is PendingState) {
        return
    }
    val list = state.nodeList() ?: return
    var node = list.next() as LinkedNode
    // The node list is circular: stop once we are back at its head
    while (node != list) {
        if (node is ChildLink) {
            yieldItem(node.childJob)
        }
        node = node.nextNode()
    }
}

/** Starts a handle drag on the first press and reports the release once that pointer is up. */
internal suspend fun PointerScope.trackHandleDrag(target: HandleDragTarget, callback: HandleReleaseCallback) {
    val down = awaitFirstPress()
    val controller = target.manager as SelectionController
    val layout = controller.containerLayout()
    // Packed value of an unspecified offset, used while no layout is attached
    val rootPosition = layout?.toRootPosition(0L) ?: 9205357640488583168L
    controller.dragBeginPosition.value = PointOffset(rootPosition)
    val isStart = target.isStartHandle
    controller.updateDraggingHandle(
        if (isStart) HandleType.SelectionStart else HandleType.SelectionEnd,
        adjustedHandlePosition(controller.handlePosition(isStart))
    )
    var event = awaitEvent(EventPass.Main)
    // Keep waiting while the pointer that went down is still pressed
    while (true) {
        val changes = event.changes
        var stillPressed = false
        for (i in 0 until changes.size) {
            val change = changes[i] as PointerChange
            if (change.id == down.id && change.pressed) {
                stillPressed = true
                break
            }
        }
        if (!stillPressed) {
            callback.release()
            return
        }
        event = awaitEvent(EventPass.Main)
    }
}

/** Counts consecutive clicks and forwards the event to the mouse or touch selection handler. */
internal suspend fun PointerScope.trackTapSequence(
    tracker: TapTracker,
    mouseHandler: MouseSelectionHandler,
    touchHandler: TouchSelectionHandler?
) {
    val event = awaitNextEvent()
    val change = event.changes[0] as PointerChange
    val config = tracker.viewConfig as GestureConfig
    val previous = tracker.lastChange as PointerChange?
    if (previous != null && change.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeout()) {
        val slop = touchSlopFor(config, previous.type)
        if (PointOffset.distance(PointOffset.minus(previous.position, change.position)) < slop) {
            tracker.clickCount++
        } else {
            tracker.clickCount = 1
        }
    } else {
        tracker.clickCount = 1
    }
    tracker.lastChange = change
    val isMouse = isMouseEvent(event)
    // Mouse presses go to the mouse handler unless another detector already consumed them
    if (isMouse && (event.buttons and 0x21) != 0) {
        val changes = event.changes
        var consumed = false
        for (i in 0 until changes.size) {
            if ((changes[i] as PointerChange).isConsumed) {
                consumed = true
                break
            }
        }
        if (!consumed) {
            handleMouseSelection(mouseHandler, tracker, event)
            return
        }
    }
    if (!isMouse && touchHandler != null) {
        val clicks = tracker.clickCount
        if (clicks == 1) {
            handleSingleTap(touchHandler, event)
        } else {
            handleMultiTap(touchHandler, event, clicks)
        }
    }
}
