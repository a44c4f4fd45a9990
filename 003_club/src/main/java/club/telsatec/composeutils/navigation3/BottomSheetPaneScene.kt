/*
 * Lays a navigation entry over another as a sheet whose open state is one of HIDDEN, PEEK, PARTIAL
 * or FULL, held in saveable state. The main entry fills the scene; a full-size tap layer with an
 * optional animated scrim sits above it, and the sheet Surface sits on top. In landscape on a
 * medium screen the sheet slides in from the end edge and changes width; otherwise it rises from
 * the bottom and changes height. Back, scrim taps and handle gestures only move the state; the
 * sheet then animates, and onBack is called when the size animation settles at 0dp, so closing is
 * a state change followed by the animation.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import club.telsatec.composeutils.BackHandler
import club.telsatec.composeutils.isDark
import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysScrimColor

/**
 * Scene that pairs a main entry with a sheet entry; mediumScreen decides, together with
 * orientation, whether the sheet is laid out as a side sheet, and applyE2ePaddings moves inset
 * padding from the sheet to the whole scene.
 */
class BottomSheetPaneScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val mainEntry: NavEntry<T>,
    val bottomSheetEntry: NavEntry<T>,
    val mediumScreen: Boolean,
    val onBack: () -> Unit,
    val applyE2ePaddings: Boolean = false,
    val bottomSheetBackButton: Boolean = false,
    val scrim: Boolean = true,
) : Scene<T> {
    /**
     * Main entry comes first and the sheet entry second, matching their drawing order in content.
     */
    override val entries: List<NavEntry<T>> = listOf(mainEntry, bottomSheetEntry)

    /**
     * State is created inside the composable, so the sheet position belongs to this scene's
     * content and survives configuration changes through rememberSaveable.
     */
    override val content: @Composable () -> Unit = {
        val interactionSource = remember { MutableInteractionSource() }
        val internalSheetState = rememberSaveable { mutableStateOf(SheetState.HIDDEN) }
        val dismiss = { internalSheetState.value = SheetState.HIDDEN }
        LaunchedEffect(Unit) {
            // Runs once when the content enters composition, receiving the state holder and the
            // effect's coroutine scope.
            ExpandHiddenSheetEffect(internalSheetState)(this)
        }
        val mod = if (applyE2ePaddings) Modifier.fillMaxSize()
            .background(sysBackgroundColor())
            .displayCutoutPadding()
            .statusBarsPadding().systemBarsPadding()
        else Modifier.fillMaxSize().background(sysBackgroundColor())
        BackHandler { dismiss() }
        BoxWithConstraints(mod) {
            // Captured here because the side and bottom layouts derive their partial and full
            // sizes from these constraints, after any scene-level inset padding.
            val maxWidth = this.maxWidth
            val maxHeight = this.maxHeight
            val landscape = isLandscape()
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize()) {
                    LocalVariables(1, GcPanePosition.NONE, true, GcPaneType.NONE) {
                        mainEntry.Content()
                    }
                }
                // Scrim opacity follows the state: any state but HIDDEN fades it to 1 over 300 ms,
                // HIDDEN fades it to 0 alongside the closing sheet.
                val scrimAlpha by animateFloatAsState(
                    targetValue = if (internalSheetState.value != SheetState.HIDDEN) 1f else 0f,
                    animationSpec = tween(300),
                    label = "scrimAlpha"
                )
                val baseScrimColor = sysScrimColor()
                val fullSizeModifier = Modifier
                    .fillMaxSize()
                val modifier = if (scrim) {
                    // Dark theme halves the scrim's own alpha before the fade is applied; for
                    // example a base alpha of 0.6 gives 0.3 when fully shown and 0.15 halfway
                    // through the fade.
                    val finalScrimColor =
                        baseScrimColor.copy(alpha = baseScrimColor.alpha * (if (isDark()) 0.5f else 1f) * scrimAlpha)
                    fullSizeModifier.background(finalScrimColor)
                } else fullSizeModifier
                // This layer is clickable even when scrim is false, so taps over the main entry
                // dismiss the sheet instead of reaching it. It shares the sheet's interaction
                // source, and indication null means no ripple.
                Box(
                    modifier = modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        dismiss()
                    }
                )

                // Side layout is chosen only when both landscape and mediumScreen hold; every
                // other combination uses the bottom layout.
                if (landscape && mediumScreen) {
                    val sideSheetPeekWidth = 56.dp
                    // For example, with maxWidth 800dp the peek width is 56dp, partial 400dp and
                    // full 800dp.
                    val sideSheetPartialWidth = maxWidth / 2
                    val sideSheetFullWidth = maxWidth
                    // Drag distance not yet committed to a state, kept separately from the target
                    // so a drag can be measured against the current snap point.
                    val dragOffset = remember { mutableStateOf(0.dp) }
                    val density = LocalDensity.current
                    val targetWidth = when (internalSheetState.value) {
                        SheetState.HIDDEN -> 0.dp
                        SheetState.PEEK -> sideSheetPeekWidth
                        SheetState.PARTIAL -> sideSheetPartialWidth
                        SheetState.FULL -> sideSheetFullWidth
                    }
                    // While a drag is active the width is the target plus the drag offset, clamped
                    // to peek..full and applied with snap so it tracks the finger; e.g. PARTIAL
                    // 400dp plus 120dp gives 520dp, and minus 400dp clamps to 56dp. With no drag
                    // it tweens to the state's width, so only HIDDEN, not a drag, can reach 0dp
                    // and fire onBack.
                    val animatedWidth by animateDpAsState(
                        targetValue = if (dragOffset.value != 0.dp) (targetWidth + dragOffset.value).coerceIn(
                            sideSheetPeekWidth,
                            sideSheetFullWidth
                        ) else targetWidth, animationSpec = if (dragOffset.value != 0.dp)
                            snap() else
                            tween(300),
                        label = "sideSheetWidth",
                        finishedListener = {
                            if (it == 0.dp) onBack()
                        }
                    )

                    // Without scene-level insets the sheet pads itself for the navigation bar and
                    // the display cutout; with applyE2ePaddings the root already padded, so this
                    // is skipped to avoid padding twice.
                    val sideModifier = (if (!applyE2ePaddings) Modifier
                        .fillMaxHeight()
                        .navigationBarsPadding()
                        .displayCutoutPadding() else Modifier.fillMaxHeight())
                        .width(animatedWidth)
                        .align(Alignment.CenterEnd)
                        .zIndex(1f)
                        .let {
                            // In dark theme a grey outline with the same start-side corners as the
                            // Surface shape marks the sheet edge.
                            if (isDark()) it.border(
                                1.dp, Color(0xFF666666), RoundedCornerShape(
                                    topStart = 28.dp,
                                    bottomStart = 28.dp
                                )
                            ) else it
                        }

                    // The pointerInput key is the state, so the drag handler restarts with the new
                    // target width whenever the state changes. The empty clickable consumes taps
                    // on the sheet so they do not reach the dismissing layer underneath, which
                    // zIndex 1 keeps below the sheet.
                    Surface(
                        modifier = sideModifier.pointerInput(
                            internalSheetState.value, BottomSheetPaneSceneHorizontalDragHandler(
                                targetWidth,
                                sideSheetPeekWidth,
                                sideSheetFullWidth,
                                sideSheetPartialWidth,
                                dismiss,
                                dragOffset,
                                internalSheetState,
                                density
                            )
                        ).clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { },
                        shape = RoundedCornerShape(topStart = 28.dp, bottomStart = 28.dp),
                        color = sysBackgroundColor(),
                        tonalElevation = 8.dp,
                        shadowElevation = 8.dp
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Drag handle
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(56.dp)
                                    .background(Color.Transparent)
                                    .clickable {
                                        // Tapping the handle steps through PEEK, PARTIAL and FULL,
                                        // while HIDDEN stays HIDDEN.
                                        val newState = when (internalSheetState.value) {
                                            SheetState.HIDDEN -> SheetState.HIDDEN
                                            SheetState.PEEK -> SheetState.PARTIAL
                                            SheetState.PARTIAL -> SheetState.FULL
                                            SheetState.FULL -> SheetState.PEEK
                                        }
                                        // A step that would land on PEEK dismisses instead, so
                                        // tapping a full side sheet closes it rather than
                                        // shrinking it to a strip.
                                        if (newState == SheetState.PEEK) dismiss()
                                        else internalSheetState.value = newState
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // Vertical bar drawn in the handle strip to show that the side
                                // sheet can be dragged horizontally.
                                Box(
                                    modifier = Modifier
                                        .width(4.dp)
                                        .height(32.dp)
                                        .background(
                                            MaterialTheme.colorScheme.outline,
                                            MaterialTheme.shapes.extraLarge
                                        )
                                )
                            }
                            // Content
                            Column(modifier = Modifier
                                .fillMaxHeight()
                                .width(maxWidth - 56.dp)) {
                                // Content width is fixed at the full width minus the 56dp handle,
                                // so the sheet entry does not re-layout while the width animates;
                                // the Surface shape clips whatever lies beyond the current width.
                                LocalVariables(
                                    2,
                                    GcPanePosition.RIGHT,
                                    bottomSheetBackButton,
                                    GcPaneType.BOTTOMSHEET
                                ) {
                                    bottomSheetEntry.Content()
                                }
                            }
                        }
                    }
                } else {
                    // Bottom layout mirrors the side layout along the vertical axis; with
                    // maxHeight 700dp the heights are 56dp, 350dp and 700dp.
                    val bottomSheetPeekHeight = 56.dp
                    val bottomSheetPartialHeight = maxHeight / 2
                    val bottomSheetFullHeight = maxHeight
                    val dragOffset = remember { mutableStateOf(0.dp) }
                    val density = LocalDensity.current
                    val targetHeight = when (internalSheetState.value) {
                        SheetState.HIDDEN -> 0.dp
                        SheetState.PEEK -> bottomSheetPeekHeight
                        SheetState.PARTIAL -> bottomSheetPartialHeight
                        SheetState.FULL -> bottomSheetFullHeight
                    }
                    // Same rules as the side width: while dragging, the height is clamped to
                    // peek..full and snapped; otherwise it tweens for 300 ms, and reaching 0dp
                    // after HIDDEN triggers onBack.
                    val animatedHeight by animateDpAsState(
                        targetValue = if (dragOffset.value != 0.dp) (targetHeight + dragOffset.value).coerceIn(
                            bottomSheetPeekHeight,
                            bottomSheetFullHeight
                        ) else targetHeight,
                        animationSpec = if (dragOffset.value != 0.dp)
                            snap() else
                            tween(300),
                        label = "bottomSheetHeight",
                        finishedListener = {
                            if (it == 0.dp) onBack()
                        }
                    )

                    // Inset handling and the dark-theme outline match the side sheet, with the
                    // rounded corners on the top edge instead.
                    val bottomModifier = (if (!applyE2ePaddings) Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .displayCutoutPadding() else Modifier.fillMaxWidth())
                        .height(animatedHeight)
                        .align(Alignment.BottomCenter)
                        .zIndex(1f)
                        .let {
                            if (isDark()) it.border(
                                1.dp, Color(0xFF666666), RoundedCornerShape(
                                    topStart = 28.dp,
                                    topEnd = 28.dp
                                )
                            ) else it
                        }

                    // The connection captures the state, the target height and the three snap
                    // heights when created, so it is rebuilt whenever the state, target or
                    // available height changes. Otherwise it would keep measuring drags against
                    // stale sizes.
                    val nestedScrollConnection = remember(
                        internalSheetState.value.ordinal,
                        targetHeight,
                        maxHeight
                    ) {
                        DragNestedScrollConnection(
                            density,
                            internalSheetState,
                            dragOffset,
                            targetHeight,
                            bottomSheetPeekHeight,
                            bottomSheetPartialHeight,
                            bottomSheetFullHeight,
                            dismiss
                        )
                    }

                    // Nested scroll comes before the surface drag handler, so scrolling content
                    // inside the sheet can move it through the connection while direct drags on
                    // the surface go to the handler.
                    Surface(
                        modifier = bottomModifier
                            .nestedScroll(nestedScrollConnection)
                            .pointerInput(
                                internalSheetState.value, BottomSheetPaneSceneVerticalDragHandler(
                                    targetHeight,
                                    bottomSheetPeekHeight,
                                    bottomSheetFullHeight,
                                    bottomSheetPartialHeight,
                                    dismiss,
                                    dragOffset,
                                    internalSheetState,
                                    density
                                )
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) { },
                        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                        color = sysBackgroundColor(),
                        tonalElevation = 8.dp,
                        shadowElevation = 8.dp
                    ) {
                        // Unlike the side Row, the handle strip here has its own drag handler as
                        // well as the one on the whole surface.
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Drag handle
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                                    .background(Color.Transparent)
                                    .pointerInput(
                                        internalSheetState.value, BottomSheetPaneSceneUnguardedVerticalDragHandler(
                                            targetHeight,
                                            bottomSheetPeekHeight,
                                            bottomSheetFullHeight,
                                            bottomSheetPartialHeight,
                                            dismiss,
                                            dragOffset,
                                            internalSheetState,
                                            density
                                        )
                                    )
                                    .clickable {
                                        // Bottom handle taps cycle PEEK, PARTIAL, FULL, then back
                                        // to PEEK without dismissing, so the bottom sheet stays
                                        // open at peek height; HIDDEN stays HIDDEN.
                                        internalSheetState.value = when (internalSheetState.value) {
                                            SheetState.HIDDEN -> SheetState.HIDDEN
                                            SheetState.PEEK -> SheetState.PARTIAL
                                            SheetState.PARTIAL -> SheetState.FULL
                                            SheetState.FULL -> SheetState.PEEK
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // Horizontal bar shown in the bottom handle strip, the rotated
                                // counterpart of the side sheet's bar.
                                Box(
                                    modifier = Modifier
                                        .width(32.dp)
                                        .height(4.dp)
                                        .background(
                                            MaterialTheme.colorScheme.outline,
                                            MaterialTheme.shapes.extraLarge
                                        )
                                )
                            }
                            // Content
                            Column(modifier = Modifier
                                .fillMaxWidth()
                                .height(maxHeight - 56.dp)) {
                                // Content height is fixed at the full height minus the handle, so
                                // it keeps its layout while the sheet grows or shrinks. The
                                // back-button flag is false here in every case; only the side
                                // layout forwards bottomSheetBackButton.
                                LocalVariables(
                                    2,
                                    GcPanePosition.DOWN,
                                    false,
                                    GcPaneType.BOTTOMSHEET
                                ) {
                                    bottomSheetEntry.Content()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
