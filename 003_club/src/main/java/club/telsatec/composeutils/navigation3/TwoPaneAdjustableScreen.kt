package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry

import club.telsatec.composeutils.GcSlider
import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor

/**
 * Two-pane layout with a draggable slider.
 *
 * @param T Destination key object type.
 * @param leftEntry The entry to display on the left side.
 * @param rightEntry The entry displayed on the right side or null.
 * @param sliderMinPercent Minimum distance of the slider from the left edge of the screen.
 * @param sliderMaxPercent Maximum distance of the slider from the left edge of the screen.
 * @param leftPercent The initial size percent of the left pane.
 * @param applyE2ePaddings Whether to pad the content for the display cutout, status bar and system bars.
 * @param leftBackButton Whether to show the Back button for the left destination.
 * @param rightBackButton Same for the right side.
 * @param leftMinWidth The minimum width (in dp) of the left component.
 * Set to 0.dp to ignore the setting.
 * @param rightMinWidth The minimum width (in dp) of the right component.
 * Set to 0.dp to ignore the setting.
 * @param leftType Defines the left side pane type.
 * @param rightType Defines the right side pane type.
 * @param iproc [SceneStrategyIntentProcessor] context.
 * @param placeholder Content to display where the right panel is missing.
 */
@Composable
@Suppress("LongParameterList")
fun<T: Any> TwoPaneAdjustableScreen(
    leftEntry: NavEntry<T>,
    rightEntry: NavEntry<T>?,
    sliderMinPercent: Float,
    sliderMaxPercent: Float,
    leftPercent: Float,
    applyE2ePaddings: Boolean,
    leftBackButton: Boolean,
    rightBackButton: Boolean,
    leftMinWidth: Dp,
    rightMinWidth: Dp,
    leftType: GcPaneType,
    rightType: GcPaneType,
    iproc: SceneStrategyIntentProcessor,
    placeholder: @Composable () -> Unit,
) {
    val state by iproc.collectState(SceneStrategyState.Saved())
    val modifier = if (applyE2ePaddings)
        Modifier
            .fillMaxSize()
            .background(sysBackgroundColor())
            .displayCutoutPadding()
            .statusBarsPadding()
            .systemBarsPadding()
    else
        Modifier
            .fillMaxSize()
            .background(sysBackgroundColor())

    // maxWidth is measured after the optional paddings, so all percentages apply to the padded
    // width.
    BoxWithConstraints(modifier) {
        val screenWidth =  maxWidth
        val sliderMinPos = screenWidth * sliderMinPercent
        val sliderMaxPos = screenWidth * sliderMaxPercent

        // Any state other than Saved falls back to a default Saved, so a slider position is always
        // available to read.
        val savedState = state as? SceneStrategyState.Saved ?: SceneStrategyState.Saved()
        // A saved position of 0.dp or less counts as "nothing saved", so the left pane starts at
        // leftPercent of the width (e.g. 800dp * 0.4 = 320dp).
        val initialLeftWidth =
            if (savedState.leftSliderPos > 0.dp)
                savedState.leftSliderPos
            else
                screenWidth * leftPercent
        // The initial width is read only on first composition; later changes to the width or saved
        // state do not reset a width already dragged.
        var leftWidth by remember { mutableStateOf(initialLeftWidth) }
        var draggingOffset by remember { mutableStateOf(Offset.Zero) }
        var dragging by remember { mutableStateOf(false) }
        // Sync the slider pos with saved state
        iproc.onIntentCommand(SceneStrategyIntent.SaveSliders(leftWidth), savedState)

        Row(
            modifier =
                Modifier
                    .padding(bottom = if (isLandscape()) 4.dp else 0.dp)
                    .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            LocalVariables(
                pane = 1,
                position = GcPanePosition.LEFT,
                backButton = leftBackButton,
                type = leftType,
            ) {
                // The minimum width only widens this column; leftWidth itself stays unchanged.
                val w = when {
                    leftMinWidth == 0.dp -> leftWidth
                    leftWidth < leftMinWidth -> leftMinWidth
                    else -> leftWidth
                }
                Column(modifier = Modifier.width(w)) {
                    leftEntry.Content()
                }
            }
            // The handler is rebuilt when the bounds change, for example on rotation, so drags are
            // clamped to the new width.
            val onDrag = remember(sliderMinPos, sliderMaxPos) {
                PointerInputEventHandler {
                    // The end or cancel of the drag clears the dragging flag.
                    detectDragGestures(onDragEnd = { dragging = false }, onDragCancel = { dragging = false }) { change, dragAmount ->
                        change.consume()
                        dragging = dragAmount != draggingOffset
                        draggingOffset = dragAmount
                        // The bounds come from the percents, e.g. 800dp with 0.2 and 0.8 gives
                        // 160dp to 640dp. coerceIn throws if sliderMinPercent is greater than
                        // sliderMaxPercent.
                        leftWidth =
                            (leftWidth + dragAmount.x.toDp()).coerceIn(
                                sliderMinPos, sliderMaxPos
                            )
                    }
                }
            }
            // Passing onDrag as a key restarts gesture detection whenever the bounds change.
            GcSlider(Modifier.pointerInput(Unit, onDrag), dragging)
            LocalVariables(
                pane = 2,
                position = GcPanePosition.RIGHT,
                backButton = rightBackButton,
                type = rightType,
            ) {
                // The right pane takes the rest of the width from leftWidth, e.g. 800dp - 320dp =
                // 480dp.
                val w = screenWidth - leftWidth
                val rW =
                    when {
                        rightMinWidth == 0.dp -> w
                        w < rightMinWidth -> rightMinWidth
                        else -> w
                    }
                Column(modifier = Modifier.width(rW)) {
                    if (rightEntry != null) rightEntry.Content()
                    else placeholder()
                }
            }
        }
    }
}
