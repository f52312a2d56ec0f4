package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * R8-merged static holder: kotlin.jvm.internal.CollectionToArray's toArray, as a collection's
 * toArray hands on to it, Modifier.background(color, shape) with the colour as its packed value, and
 * the modal bottom sheet (modalSheet, material3's ModalBottomSheet; ModalSheetContent replays it).
 */
object CollectionArrays {

    @Suppress("DEPRECATION_ERROR")
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> =
        kotlin.jvm.internal.collectionToArray(collection)

    @Suppress("DEPRECATION_ERROR")
    @JvmStatic
    fun toArray(collection: Collection<*>, destination: Array<Any?>): Array<Any?> =
        kotlin.jvm.internal.collectionToArray(collection, destination)

    @JvmStatic
    fun withBackground(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * material3's ModalBottomSheet: the sheet's max width, tonal elevation (dp) and colours (packed) as
     * given; dismissible says whether a back press dismisses it; dragHandle (a BoxScope body) is drawn
     * centred across the sheet when given; insets gives the content's window insets (default when it is
     * null or gives none); content is the sheet's column. The app's bodies get the composer as the
     * app's Composer.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun modalSheet(
        modifier: Modifier,
        sheetState: SheetStateHolder,
        onDismiss: Callback,
        maxWidth: Float,
        dismissible: Boolean,
        dragHandle: ComposableContent?,
        insets: SuspendFunction2<*, *, *>?,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        elevation: Float,
        content: ComposableContent,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Java passes one changed word; the composable below takes two (it has twelve parameters), so
        // it is called from a composable lambda given the caller's composer.
        val body: @Composable () -> Unit = {
            ModalSheet(modifier, sheetState, onDismiss, maxWidth, dismissible, dragHandle, insets, shape,
                containerColor, contentColor, elevation, content)
        }
        ((body as Any) as kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Any?>)
            .invoke(composer, 0)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ModalSheet(
        modifier: Modifier,
        sheetState: SheetStateHolder,
        onDismiss: Callback,
        maxWidth: Float,
        dismissible: Boolean,
        dragHandle: ComposableContent?,
        insets: SuspendFunction2<*, *, *>?,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        elevation: Float,
        content: ComposableContent,
    ) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss.invoke() },
            modifier = modifier,
            sheetState = sheetState.state,
            sheetMaxWidth = maxWidth.dp,
            shape = shape,
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            tonalElevation = elevation.dp,
            dragHandle = dragHandle?.let { handle ->
                @Composable {
                    Box { handle.invoke(this, Composer.of(currentComposer), 0) }
                }
            },
            contentWindowInsets = {
                (insets as kotlin.jvm.functions.Function2<Any?, Any?, Any?>?)
                    ?.invoke(Composer.of(currentComposer), 0) as? WindowInsets
                    ?: BottomSheetDefaults.windowInsets
            },
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = dismissible),
        ) {
            content.invoke(this, Composer.of(currentComposer), 0)
        }
    }
}
