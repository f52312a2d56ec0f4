/*
 * Turns incoming values into downstream output in one of two ways, chosen by `kind`, with the five
 * constructor slots read as different types in each mode. In mode 0 the value is a serialization
 * converter: a lazily decoded flow is built from the input channel and emitted downstream, or null
 * when the charset or type does not fit. In every other mode the values are user interactions,
 * kept in a shared list of active ones. A change in the newest active interaction launches a job
 * that shows or hides the node's layer, and the focus flag is kept in step.
 */
package unnamed

import java.nio.charset.Charset
import java.util.ArrayList

/**
 * Slot meanings depend on `kind`, and each `as` cast in `emit` throws ClassCastException if a slot
 * holds another type.
 */
class MessageListCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Byte
) : EventSink {

    /**
     * Kind 0 reads `first` to `fourth` in its branch and `fifth` in the decode job, and any other
     * kind reads all five slots.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val downstream = first as EventSink
                val converter = value as SerializationConverter
                val channel = second as InputChannel
                val charset = third as Charset
                val typeInfo = fourth as TypeDescriptor
                // Only streamed values in the primary charset are decoded lazily
                val result = if (charset == primaryCharset && typeInfo.type == ValueStream::class) {
                    // The element type comes from the stream's type descriptor, and its serializer
                    // is looked up in the converter format's module.
                    val elementType = streamElementType(typeInfo)
                    val serializer = resolveSerializer(converter.format.module, elementType)
                    DecodedFlow(
                        DecodeBodyJob(converter, fifth, serializer, charset, null, 9),
                        channelSource(channel, charset)
                    )
                } else {
                    null
                }
                // Downstream is called once per value in this mode, with the flow or with null.
                downstream.emit(result)
            }
            else -> {
                val scope = fifth as TaskScope
                val interaction = value as UserInteraction
                val lastShown = fourth as ValueRef
                val node = second as LayerNode
                val interactions = third as ArrayList<Any?>
                val focusFlag = first as FlagRef
                // Presses go straight to the node when it is attached and are queued in
                // `pendingPresses` otherwise.
                if (interaction is PressEvent) {
                    if (node.attached) {
                        node.addPress(interaction)
                    } else {
                        node.pendingPresses.add(interaction)
                    }
                }
                // Start-type events add themselves to the list, and each end-type event removes
                // its paired start object. Any other type returns here and leaves the layer
                // unchanged.
                when (interaction) {
                    is HoverEnter -> interactions.add(interaction)
                    is HoverExit -> interactions.remove(interaction.enter)
                    is FocusGained -> {
                        interactions.add(interaction)
                        focusFlag.value = true
                    }
                    is FocusLost -> {
                        interactions.remove(interaction.focus)
                        // The flag stays true while any other focus gain remains, so two gains
                        // followed by one loss keep it true.
                        if (interactions.none { it is FocusGained }) {
                            focusFlag.value = false
                        }
                    }
                    is DragStart -> interactions.add(interaction)
                    is DragStop -> interactions.remove(interaction.start)
                    is DragCancel -> interactions.remove(interaction.start)
                    else -> return
                }
                // The newest remaining interaction decides the layer, and null means the list is
                // empty, so the layer is hidden.
                val current = interactions.lastOrNull() as UserInteraction?
                val style = node.layerStyle(false)
                // Jobs are launched only when the newest interaction differs from the one last
                // shown, so a repeated value launches nothing.
                if (lastShown.value != current) {
                    if (current != null) {
                        val isHover = current is HoverEnter
                        // The alpha stays 0 when the style has no matching hover, focus or drag
                        // style.
                        var targetAlpha = 0.0f
                        if (isHover) {
                            if (style.hover is HoverStyle) {
                                targetAlpha = 0.08f
                            }
                        } else if (current is FocusGained) {
                            if (style.focus is FocusStyle) {
                                targetAlpha = 0.1f
                            }
                        } else if (current is DragStart && style.drag is DragStyle) {
                            targetAlpha = 0.16f
                        }
                        // Hover keeps the default animation, while focus and drag switch to the 45
                        // timing with quick easing.
                        var spec: TimedAnimation = defaultLayerAnimation
                        if (!isHover) {
                            if (current is FocusGained) {
                                spec = TimedAnimation(45, quickEasing, 2)
                            } else if (current is DragStart) {
                                spec = TimedAnimation(45, quickEasing, 2)
                            }
                        }
                        scope.launchTask(block = ShowLayerJob(node, targetAlpha, spec, null, 1))
                    } else {
                        val previous = lastShown.value as UserInteraction?
                        val spec = if (previous !is HoverEnter && previous !is FocusGained && previous is DragStart) {
                            TimedAnimation(150, quickEasing, 2)
                        } else {
                            defaultLayerAnimation
                        }
                        scope.launchTask(block = HideLayerJob(node, spec, null, 13))
                    }
                    // A focus event also launches the focus layer job, but only when the shown
                    // interaction changed.
                    if (interaction is FocusChange) {
                        scope.launchTask(block = FocusLayerJob(node, null, 14))
                    }
                    // The new value is stored so the next emit compares against it.
                    lastShown.value = current
                }
            }
        }
    }
}
