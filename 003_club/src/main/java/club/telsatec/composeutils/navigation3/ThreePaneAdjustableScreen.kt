package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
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
 * Three pane screen with draggable separators
 *
 * initial layout decided by params [leftPercent] & [rightPercent] : width ratios that the slider positions
 * initialize to, in case there's no saved intent
 * sliders start at X% of screen width and can be drag and dropped within a range
 * to expand left and right panes.
 * sliders positions are sent to [iproc] in a save intent
 */
@Composable
fun <T : Any> ThreePaneAdjustableScreen(
    sliderMinPercent: Float,
    sliderMaxPercent: Float,
    leftEntry: NavEntry<T>,
    centerEntry: NavEntry<T>,
    rightEntry: NavEntry<T>,
    leftPercent: Float,
    centerPercent: Float,
    rightPercent: Float,
    applyE2ePaddings: Boolean,
    leftBackButton: Boolean,
    centerBackButton: Boolean,
    rightBackButton: Boolean,
    leftType: GcPaneType,
    centerType: GcPaneType,
    rightType: GcPaneType,
    iproc: SceneStrategyIntentProcessor
) {
    // Any state other than Saved is treated as an empty Saved, so the percents are used.
    val sceneState by iproc.collectState(SceneStrategyState.Saved())

    // Background comes before the inset paddings, so its color also fills the cutout and system
    // bar areas.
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


    // use boxWithConstraints, so we know composable total width
    BoxWithConstraints(modifier = modifier) {
        val widthScreen = maxWidth

        // slider start pos, sliders can adjust between X and Y % of total screen width
        val sliderMinPos: Dp = widthScreen * sliderMinPercent
        // Both sliders share one range, e.g. 1000dp wide with 0.2 and 0.4 keeps each side pane
        // between 200dp and 400dp.
        val sliderMaxPos: Dp = widthScreen * sliderMaxPercent

        // retrieve last slider positions if they are defined from a save intent
        // or use static from params (init width leftPercent* widthScreen / rightPercent widthScreen)
        // retrieve last slider position from iproc state on init only
        val savedState = (sceneState as? SceneStrategyState.Saved) ?: SceneStrategyState.Saved()
        // A saved position counts only when above zero; otherwise the pane starts at its percent
        // of the width. Saved positions are not clamped to the slider range until the first drag.
        val initialLeftWidth = if (savedState.leftSliderPos > 0.dp)
            savedState.leftSliderPos
        else
            widthScreen * leftPercent
        val initialRightWidth = if (savedState.rightSliderPos > 0.dp)
            savedState.rightSliderPos
        else
            widthScreen * rightPercent

        // slider current position updated during drag, used to recompose UI
        var leftWidth by remember { mutableStateOf(initialLeftWidth) } // panel width
        // remember has no keys, so these widths are read from the saved state or percents only on
        // first composition; later changes to the state or screen width do not reset them.
        var rightWidth by remember { mutableStateOf(initialRightWidth) } // panel width
        var leftDraggingOffset by remember { mutableStateOf(Offset.Zero) }
        var leftDragging by remember { mutableStateOf(false) }
        var rightDraggingOffset by remember { mutableStateOf(Offset.Zero) }
        // The save intent below is sent on every recomposition, including each drag step, with the
        // current widths.
        var rightDragging by remember { mutableStateOf(false) }

        // send sliders pos in a save intent
        iproc.onIntentCommand(
            SceneStrategyIntent.SaveSliders(leftWidth, rightWidth),
            savedState
        )

        Row(Modifier.padding(bottom = if (isLandscape()) 4.dp else 0.dp).fillMaxSize()) {

            LocalVariables(1, GcPanePosition.LEFT, leftBackButton, leftType) {
                Column(Modifier.width(leftWidth)) {
                    leftEntry.Content()
                }
            }

            // PREVENTS RECOMPOSE TO DRAGGING
            val leftHandleDrag: PointerInputEventHandler = remember(sliderMinPos, sliderMaxPos) {
                PointerInputEventHandler {
                    // The dragging flag is true only while consecutive drag deltas differ; two
                    // equal deltas in a row report false, and so does the drag's end or cancel.
                    detectDragGestures(onDragEnd = { leftDragging = false }, onDragCancel = { leftDragging = false }, onDrag = { change, dragAmount ->
                        change.consume()

                        // compose to indicate drag is happening in GcSlider
                        leftDragging = dragAmount != leftDraggingOffset
                        leftDraggingOffset = dragAmount

                        // recompose with new value for slider sizing
                        leftWidth = (leftWidth + dragAmount.x.toDp()).coerceIn(sliderMinPos, sliderMaxPos)
                    })
                }
            }

            // left sep
            // color bg depends on if state is dragging
            GcSlider(Modifier.pointerInput(Unit, leftHandleDrag), leftDragging)
            // left sep

            LocalVariables(2, GcPanePosition.CENTER, centerBackButton, centerType) {
                // The center is the only weighted child, so it takes whatever width the side panes
                // leave; Row requires the weight to be above zero.
                Column(Modifier.weight(centerPercent)) {
                    centerEntry.Content()
                }
            }

            val rightHandleDrag: PointerInputEventHandler = remember(sliderMinPos, sliderMaxPos) {
                PointerInputEventHandler {
                    // The right slider subtracts the drag, so dragging right narrows the right
                    // pane: 200dp width, +10px at density 2 gives 195dp.
                    detectDragGestures(onDragEnd = { rightDragging = false }, onDragCancel = { rightDragging = false }, onDrag = { change, dragAmount ->
                        change.consume()

                        // compose to indicate drag happening in GcSlider
                        rightDragging = dragAmount != rightDraggingOffset
                        rightDraggingOffset = dragAmount

                        // recompose with new value for slider sizing
                        rightWidth = (rightWidth - dragAmount.x.toDp()).coerceIn(sliderMinPos, sliderMaxPos)
                    })
                }
            }

            // right sep
            GcSlider(Modifier.pointerInput(Unit, rightHandleDrag), rightDragging)
            // right sep

            LocalVariables(3, GcPanePosition.RIGHT, rightBackButton, rightType) {
                Column(Modifier.width(rightWidth)) {
                    rightEntry.Content()
                }
            }
        }
    }
}
