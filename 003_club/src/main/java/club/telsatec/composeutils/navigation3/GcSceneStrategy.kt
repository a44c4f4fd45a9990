/*
 * Decides how NavDisplay lays out the back stack. It reads marker keys from the top entry's
 * metadata and builds a matching scene: list, detail and extra panes, a flip pane, a dialog, a
 * bottom sheet or a stacked overlay. The companion's builder functions write those keys, plus
 * sizing options, into metadata maps that callers attach to each NavEntry. The calculate functions
 * read them back with safe casts and fall back to the file's default constants. List, detail and
 * extra scenes need a medium or expanded width from the strategy's stored window size class, and
 * return null otherwise or when the needed neighbour entry is missing. rememberGcSceneStrategy
 * builds the strategy from the current window size class and shares one
 * SceneStrategyIntentProcessor with the two- and three-pane scenes.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.metadata
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import androidx.navigation3.ui.NavDisplay
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * The window size class is captured when the instance is created, so layout decisions change only
 * when a new instance is built. iproc is passed unchanged into every TwoPaneScene and
 * ThreePaneScene this strategy creates.
 */
class GcSceneStrategy<T : Any>(
    val windowSizeClass: WindowSizeClass,
    val iproc: SceneStrategyIntentProcessor
) : SceneStrategy<T> {

    /**
     * The builders below write metadata maps keyed by the constants at the end of this object.
     * calculateScene and its helpers read the same keys back, so a constant's value ties both
     * sides together.
     */
    companion object {

        /**
         * Create metadata used for the NavDisplay to define NO transition animations
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.noTransition(),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         */
        fun noTransition(): Map<String, Any> {
            // Both the push and the pop transition are None, so no animation runs when this entry
            // is pushed or popped.
            return metadata {
                put(NavDisplay.TransitionKey) {
                    EnterTransition.None togetherWith ExitTransition.None
                }
                put(NavDisplay.PopTransitionKey) {
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
        }

        /**
         * Create metadata used for the NavDisplay to define slide transition animations
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.slideTransition(),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         */
        fun slideTransition(): Map<String, Any> {
            return metadata {
                put(NavDisplay.TransitionKey) {
                    // On push, the new content starts one full width to the right (offset equals
                    // width) and slides in while the old content leaves one full width to the
                    // left, each over 1000 ms.
                    slideInHorizontally(
                        animationSpec = tween(1000),
                        initialOffsetX = { it }) togetherWith
                            slideOutHorizontally(
                                animationSpec = tween(1000),
                                targetOffsetX = { -it })
                }
                put(NavDisplay.PopTransitionKey) {
                    // On pop the directions reverse: incoming content enters from the left (offset
                    // of minus the width) and outgoing content leaves to the right, again over
                    // 1000 ms.
                    slideInHorizontally(
                        animationSpec = tween(1000),
                        initialOffsetX = { -it }) togetherWith
                            slideOutHorizontally(
                                animationSpec = tween(1000),
                                targetOffsetX = { it })
                }
            }
        }

        /**
         * Create metadata used for the NavDisplay to define fade transition animations
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.fadeTransition(),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         */
        fun fadeTransition(): Map<String, Any> {
            return metadata {
                put(NavDisplay.TransitionKey) {
                    // Push fades run 500 ms from and to zero alpha; the pop fades below use a
                    // shorter 300 ms.
                    fadeIn(
                        animationSpec = tween(500),
                        initialAlpha = 0f) togetherWith
                            fadeOut(animationSpec = tween(500), targetAlpha = 0f)
                }
                put(NavDisplay.PopTransitionKey) {
                    fadeIn(
                        animationSpec = tween(300),
                        initialAlpha = 0f) togetherWith
                            fadeOut(animationSpec = tween(300), targetAlpha = 0f)
                }
            }
        }

        /**
         * Create metadata used for the List pane
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.listPane(
         *         minWidth = 200.dp,
         *         resizeable = true
         *     ),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         * @param percent        Default: 0.3
         * @param resizeable     Default: false
         * @param useThreePanes  Default: true
         * @param applyE2ePaddings Default: false
         * @param minWidth       Default: 0.dp
         * @param sliderMinPercent Default: 0.2
         * @param placeholder    Default: null
         */
        @Suppress("unused")
        fun listPane(
            percent: Float = DEFAULT_LEFT_PERCENT,
            resizeable: Boolean = false,
            useThreePanes: Boolean = true,
            applyE2ePaddings: Boolean = false,
            minWidth: Dp = 0.dp,
            sliderMinPercent: Float = DEFAULT_SLIDER_MIN_PERCENT,
            placeholder: @Composable (() -> Unit)? = null,
        ): Map<String, Any> {
            // The placeholder key is written only when a placeholder is given, because
            // calculateListScene treats its presence as the signal to pair the list with a
            // placeholder pane. Without it, a list entry on top gets no scene from this strategy.
            return when (placeholder) {
                null -> mapOf(
                    LIST_KEY to true,
                    PERCENT_KEY to percent,
                    MIN_WIDTH_KEY to minWidth,
                    RESIZEABLE_KEY to resizeable,
                    USE_3_PANES_KEY to useThreePanes,
                    MIN_SLIDER_KEY to sliderMinPercent,
                    E2E_KEY to applyE2ePaddings,
                )

                else -> mapOf(
                    LIST_KEY to true,
                    PERCENT_KEY to percent,
                    MIN_WIDTH_KEY to minWidth,
                    RESIZEABLE_KEY to resizeable,
                    USE_3_PANES_KEY to useThreePanes,
                    MIN_SLIDER_KEY to sliderMinPercent,
                    PLACEHOLDER_KEY to placeholder,
                    E2E_KEY to applyE2ePaddings,
                )
            }
        }

        /**
         * Create metadata used for the Detail pane
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.detailPane(
         *         resizeable = true
         *     ),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         * @param percent         Default: 0.7
         * @param resizeable      Default: false
         * @param minWidth        Default: 0.dp
         * @param applyE2ePaddings Default: false
         * @param sliderMinPercent Default: 0.2
         * @param sliderMaxPercent Default: 0.8
         */
        @Suppress("unused")
        fun detailPane(
            percent: Float = DEFAULT_DETAIL_PERCENT,
            resizeable: Boolean = false,
            minWidth: Dp = 0.dp,
            applyE2ePaddings: Boolean = false,
            sliderMinPercent: Float = DEFAULT_SLIDER_MIN_PERCENT,
            sliderMaxPercent: Float = DEFAULT_SLIDER_MAX_PERCENT,
        ): Map<String, Comparable<*>> {
            // PERCENT_KEY from a detail entry is read only when that entry is the left pane beside
            // an extra entry. Beside a list, the list's own percent sets the split.
            return mapOf(
                DETAIL_KEY to true,
                PERCENT_KEY to percent,
                MIN_WIDTH_KEY to minWidth,
                RESIZEABLE_KEY to resizeable,
                MIN_SLIDER_KEY to sliderMinPercent,
                MAX_SLIDER_KEY to sliderMaxPercent,
                E2E_KEY to applyE2ePaddings,
            )
        }

        /**
         * Create metadata used for the Extra pane
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.extraPane(
         *         minWidth = 200.dp,
         *         resizeable = true
         *     ),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         * @param minWidth        Default: 0.dp
         * @param resizeable      Default: false
         * @param sliderMaxPercent Default: 0.8
         */
        @Suppress("unused")
        fun extraPane(
            minWidth: Dp = 0.dp,
            resizeable: Boolean = false,
            sliderMaxPercent: Float = DEFAULT_SLIDER_MAX_PERCENT,
        ): Map<String, Comparable<*>> {
            // No percent is stored. In a detail/extra pair the split comes from the detail entry,
            // and in three panes it comes from fixed defaults.
            return mapOf(
                EXTRA_KEY to true,
                MIN_WIDTH_KEY to minWidth,
                MAX_SLIDER_KEY to sliderMaxPercent,
                RESIZEABLE_KEY to resizeable,
            )
        }

        /**
         * Create metadata used for the Dialog pane
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.dialogPane(
         *         closeIcon = true
         *     ),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         *
         * @param closeIcon         Whether to show close icon. Default: false
         * @param scrim             Whether to show scrim. Default: true
         */
        @Suppress("unused")
        fun dialogPane(
            closeIcon: Boolean = false,
            scrim: Boolean = true,
        ): Map<String, Boolean> {
            // Dialog and bottom sheet maps share CLOSEICON_KEY and SCRIM_KEY; when these keys are
            // missing, the scene calculators default them to false and true.
            return mapOf(DIALOG_KEY to true, CLOSEICON_KEY to closeIcon, SCRIM_KEY to scrim)
        }

        /**
         * Create metadata used for the BottomSheet pane
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.bottomSheetPane(
         *         closeIcon = true
         *     ),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         *
         * @param closeIcon         Whether to show close icon. Default: false
         * @param scrim             Whether to show scrim. Default: true
         */
        @Suppress("unused")
        fun bottomSheetPane(
            closeIcon: Boolean = false,
            scrim: Boolean = true,
        ): Map<String, Boolean> {
            // Same shape as dialogPane but marked with BOTTOMSHEET_KEY, which
            // calculateBottomSheetScene also uses to skip sheets stacked beneath the top one.
            return mapOf(BOTTOMSHEET_KEY to true, CLOSEICON_KEY to closeIcon, SCRIM_KEY to scrim)
        }

        /**
         * Create metadata used for the flip pane
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.flipPane(),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         *
         * @param rightPercent      Default: 50% (0.5)
         * @param bottomPercent     Default: 50% (0.5)
         */
        @Suppress("unused")
        fun flipPane(
            rightPercent: Float = DEFAULT_FLIP_RIGHT_PERCENT,
            bottomPercent: Float = DEFAULT_FLIP_BOTTOM_PERCENT,
        ): Map<String, Any> {
            // Both fractions default to 0.5 and are handed to FlipPaneScene as its initial slider
            // positions.
            return mapOf(FLIP_KEY to true, RIGHT_PERCENT_KEY to rightPercent,
                BOTTOM_PERCENT_KEY to bottomPercent)
        }

        /**
         * Create metadata for a pane that is shown w/o any scene computation
         *
         * Usage:
         * ```
         * NavEntry(
         *     metadata = GcSceneStrategy.stackablePane(),
         *     ...
         * ) {
         *     MyScreen1()
         * }
         * ```
         */
        fun stackablePane(): Map<String, Boolean> = mapOf(STACKABLE_KEY to true)

        /**
         * Marker key: its presence, not its value, selects the list path in calculateScene.
         * DETAIL_KEY, EXTRA_KEY, FLIP_KEY, DIALOG_KEY, BOTTOMSHEET_KEY and STACKABLE_KEY are
         * tested the same way with containsKey.
         */
        const val LIST_KEY = "GcListDetailExtraScene-List"
        const val DETAIL_KEY = "GcListDetailExtraScene-Detail"
        const val EXTRA_KEY = "GcListDetailExtraScene-Extra"
        /**
         * The same key serves list and detail entries; which entry's value is read depends on the
         * scene being built.
         */
        const val PERCENT_KEY = "GcListDetailExtraScene-Percent"
        const val RIGHT_PERCENT_KEY = "GcListDetailExtraScene-PercentRight"
        const val BOTTOM_PERCENT_KEY = "GcListDetailExtraScene-PercentBottom"
        const val MIN_WIDTH_KEY = "GcListDetailExtraScene-MinWidth"
        /**
         * In every split the minimum slider value is read from the left entry, and in the
         * list-with-placeholder scene from the list entry.
         */
        const val MIN_SLIDER_KEY = "GcListDetailExtraScene-MinSlider"
        /**
         * In splits the maximum is read from the right entry; the list-with-placeholder scene has
         * no right entry and uses the 0.8 default.
         */
        const val MAX_SLIDER_KEY = "GcListDetailExtraScene-MaxSlider"
        /**
         * Read from the right-hand entry of each split (detail or extra), except in the
         * list-with-placeholder scene, where the list entry supplies it.
         */
        const val RESIZEABLE_KEY = "GcListDetailExtraScene-Resizeable"
        const val STACKABLE_KEY = "GcListDetailExtraScene-Stackable"
        /**
         * Read only by calculateExtraScene, from the entry two below the extra.
         */
        const val USE_3_PANES_KEY = "GcListDetailExtraScene-Use3Panes"
        /**
         * Holds a composable lambda rather than a flag; the null check in calculateListScene
         * relies on listPane leaving this key out when no placeholder is given.
         */
        const val PLACEHOLDER_KEY = "GcListDetailExtraScene-placeholder"
        const val BOTTOMSHEET_KEY = "GcListDetailExtraScene-bottomSheet"
        const val SCRIM_KEY = "GcListDetailExtraScene-Scrim"
        const val CLOSEICON_KEY = "GcListDetailExtraScene-closeIconKey"
        /**
         * Read from the list entry in list and list/detail scenes, and from the top entry in flip,
         * dialog and bottom sheet scenes. flipPane, dialogPane and bottomSheetPane do not write
         * it, so there it stays false unless callers add it.
         */
        const val E2E_KEY = "GcListDetailExtraScene-e2e"
        const val FLIP_KEY = "GcListDetailExtraScene-flip"
        const val DIALOG_KEY = "GcListDetailExtraScene-dialog"
    }

    /**
     * The scene is chosen from the top entry alone, and entries must not be empty because last()
     * throws on an empty list. Checks run in the order listed, so an entry carrying several marker
     * keys takes the first matching branch, and an entry with none yields null.
     */
    override fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T>? {
        val lastEntry = entries.last()

        return when {
            lastEntry.metadata.containsKey(LIST_KEY) ->
                calculateListScene(entries, lastEntry)
            lastEntry.metadata.containsKey(DETAIL_KEY) ->
                calculateDetailScene(entries, lastEntry)
            lastEntry.metadata.containsKey(EXTRA_KEY) ->
                calculateExtraScene(entries, lastEntry)
            lastEntry.metadata.containsKey(FLIP_KEY) ->
                calculateFlipScene(entries, lastEntry)
            // onBack comes from SceneStrategyScope and is handed only to the dialog and bottom
            // sheet scenes.
            lastEntry.metadata.containsKey(DIALOG_KEY) ->
                calculateDialogScene(entries, lastEntry, onBack)
            lastEntry.metadata.containsKey(BOTTOMSHEET_KEY) ->
                calculateBottomSheetScene(entries, lastEntry, onBack)
            lastEntry.metadata.containsKey(STACKABLE_KEY) ->
                calculateStackableScene(entries, lastEntry)
            else -> null
        }
    }

    /**
     * Tries three panes first and falls back to a detail/extra pair. If that fallback returns
     * null, the extra entry gets no scene from this strategy.
     */
    fun calculateExtraScene(
        entries: List<NavEntry<T>>,
        extraEntry: NavEntry<T>,
    ): Scene<T>? {
        val use3Panes =
            (entries.dropLast(2).lastOrNull()?.metadata?.get(USE_3_PANES_KEY) as? Boolean) ?: true
        // Three panes need an expanded width and USE_3_PANES_KEY not set to false. The flag is
        // read from the list entry two below the extra, where listPane writes it, and it defaults
        // to true when that key is absent.
        return if (use3Panes && windowSizeClass.isWidthAtLeastExpanded()) {
            // Example: with the stack [list, detail, extra], dropLast(1) ends at detail and
            // dropLast(2) ends at list, so both checks pass. Any other entry in those positions
            // sends the call to the two-pane fallback.
            val twoPaneExtraEntry = entries.dropLast(1).lastOrNull()
                ?.takeIf { it.metadata.containsKey(DETAIL_KEY) }
            val twoPaneListEntry = entries.dropLast(2).lastOrNull()
                ?.takeIf { it.metadata.containsKey(LIST_KEY) }
            if (twoPaneExtraEntry != null && twoPaneListEntry != null) {
                // The previous entries drop only the extra entry, so going back returns to the
                // list/detail pair. The three fractions add up to 1.0 (0.3 + 0.35 + 0.35).
                ThreePaneScene(
                    key = twoPaneListEntry.contentKey,
                    previousEntries = entries.dropLast(1),
                    resizeable =
                        (extraEntry.metadata[RESIZEABLE_KEY] as? Boolean) ?: false,
                    sliderMinPercent =
                        (twoPaneListEntry.metadata[MIN_SLIDER_KEY] as? Float) ?: DEFAULT_SLIDER_MIN_PERCENT,
                    sliderMaxPercent =
                        (extraEntry.metadata[MAX_SLIDER_KEY] as? Float) ?: DEFAULT_SLIDER_MAX_PERCENT,
                    leftEntry = twoPaneListEntry,
                    centerEntry = twoPaneExtraEntry,
                    rightEntry = extraEntry,
                    // initial list, detail and extra pane fractions
                    DEFAULT_LEFT_PERCENT,
                    DEFAULT_CENTER_PERCENT,
                    DEFAULT_RIGHT_PERCENT,
                    applyE2ePaddings = (twoPaneListEntry.metadata[E2E_KEY] as? Boolean) ?: false,
                    iproc = iproc
                )
            } else {
                // Expanded width but no list/detail pair directly below: try the narrower
                // detail/extra split.
                calculateDetailExtraScene(entries, extraEntry)
            }
        } else {
            // Three panes are turned off or the width is below expanded.
            calculateDetailExtraScene(entries, extraEntry)
        }
    }

    /**
     * Pairs the extra entry with a detail entry directly below it when the width is at least
     * medium. The detail entry's percent, minimum width and minimum slider value shape the left
     * pane; the extra entry supplies resizeable, the maximum slider value and the right minimum
     * width.
     */
    fun calculateDetailExtraScene(
        entries: List<NavEntry<T>>,
        extraEntry: NavEntry<T>,
    ): Scene<T>? {
        val twoPaneExtraEntry = entries.dropLast(1).lastOrNull()
            ?.takeIf { it.metadata.containsKey(DETAIL_KEY) }
        return if (twoPaneExtraEntry != null && windowSizeClass.isWidthAtLeastMedium()) {
            // Unlike calculateDetailScene, previousEntries drops only the top entry, so the detail
            // entry remains in the back target.
            TwoPaneScene(
                key = twoPaneExtraEntry.contentKey,
                previousEntries = entries.dropLast(1),
                twoPaneExtraEntry,
                extraEntry,
                resizeable =
                    (extraEntry.metadata[RESIZEABLE_KEY] as? Boolean) ?: false,
                sliderMinPercent =
                    (twoPaneExtraEntry.metadata[MIN_SLIDER_KEY] as? Float) ?: DEFAULT_SLIDER_MIN_PERCENT,
                sliderMaxPercent =
                    (extraEntry.metadata[MAX_SLIDER_KEY] as? Float) ?: DEFAULT_SLIDER_MAX_PERCENT,
                leftPercent =
                    (twoPaneExtraEntry.metadata[PERCENT_KEY] as? Float) ?: DEFAULT_DETAIL_PERCENT,
                leftMinWidth = (twoPaneExtraEntry.metadata[MIN_WIDTH_KEY] as? Dp)
                    ?: 0.dp,
                rightMinWidth = (extraEntry.metadata[MIN_WIDTH_KEY] as? Dp) ?: 0.dp,
                leftType = GcPaneType.DETAIL,
                rightType = GcPaneType.EXTRA,
                iproc = iproc,
            )
        } else {
            null
        }
    }


    fun calculateDetailScene(
        entries: List<NavEntry<T>>,
        detailEntry: NavEntry<T>
    ): Scene<T>? {
        // A list entry directly below is required; on compact width or without such a list entry
        // the result is null.
        val twoPaneListEntry =
            entries.dropLast(1).lastOrNull()?.takeIf { it.metadata.containsKey(LIST_KEY) }
        return if (twoPaneListEntry != null && windowSizeClass.isWidthAtLeastMedium()) {
            // previousEntries drops both list and detail, so the pair counts as one step back.
            // Example: [home, list, detail] gives previousEntries [home]. The left percent falls
            // back to 0.3, leaving 0.7 for detail.
            TwoPaneScene(
                key = twoPaneListEntry.contentKey,
                previousEntries = entries.dropLast(2),
                twoPaneListEntry,
                detailEntry,
                resizeable = (detailEntry.metadata[RESIZEABLE_KEY] as? Boolean)
                    ?: false,
                applyE2ePaddings = (twoPaneListEntry.metadata[E2E_KEY] as? Boolean)
                    ?: false,
                sliderMinPercent =
                    (twoPaneListEntry.metadata[MIN_SLIDER_KEY] as? Float) ?: DEFAULT_SLIDER_MIN_PERCENT,
                sliderMaxPercent = (detailEntry.metadata[MAX_SLIDER_KEY] as? Float)
                    ?: DEFAULT_SLIDER_MAX_PERCENT,
                leftPercent =
                    (twoPaneListEntry.metadata[PERCENT_KEY] as? Float)
                        ?: DEFAULT_LEFT_PERCENT,
                leftMinWidth = (twoPaneListEntry.metadata[MIN_WIDTH_KEY] as? Dp)
                    ?: 0.dp,
                rightMinWidth = (detailEntry.metadata[MIN_WIDTH_KEY] as? Dp)
                    ?: 0.dp,
                iproc = iproc,
            )
        } else {
            null
        }
    }


    /**
     * Shows a lone list entry beside a placeholder pane, but only when listPane stored a
     * placeholder and the width is at least medium.
     */
    fun calculateListScene(
        entries: List<NavEntry<T>>,
        listEntry: NavEntry<T>
    ): Scene<T>? {
        return if (listEntry.metadata[PLACEHOLDER_KEY] != null && windowSizeClass.isWidthAtLeastMedium()) {
            // Only the left entry is passed, since the right side is the placeholder. The Text
            // fallback is used only if the stored value is not a composable lambda, because the
            // null case never reaches this branch.
            TwoPaneScene(
                key = listEntry.contentKey,
                previousEntries = entries.dropLast(1),
                listEntry,
                resizeable = (listEntry.metadata[RESIZEABLE_KEY] as? Boolean)
                    ?: false,
                applyE2ePaddings = (listEntry.metadata[E2E_KEY] as? Boolean) ?: false,
                sliderMinPercent = (listEntry.metadata[MIN_SLIDER_KEY] as? Float)
                    ?: DEFAULT_SLIDER_MIN_PERCENT,
                sliderMaxPercent = DEFAULT_SLIDER_MAX_PERCENT,
                leftPercent =
                    (listEntry.metadata[PERCENT_KEY] as? Float) ?: DEFAULT_LEFT_PERCENT,
                leftMinWidth = (listEntry.metadata[MIN_WIDTH_KEY] as? Dp) ?: 0.dp,
                rightType = GcPaneType.PLACEHOLDER,
                iproc = iproc,
                placeholder = (listEntry.metadata[PLACEHOLDER_KEY] as? (@Composable () -> Unit))
                    ?: { Text("No responsive size defined") },
            )
        } else {
            null
        }
    }

    /**
     * Overlays the flip entry on whatever entry lies below it, with no width check and no marker
     * needed on that entry. Example: [a, b, flip] gives key b and previousEntries [a]. The result
     * is null only when the flip entry is alone.
     */
    fun calculateFlipScene(
        entries: List<NavEntry<T>>,
        flipEntry: NavEntry<T>
    ): Scene<T>? {
        val previousEntry = entries.dropLast(1).lastOrNull()

        return if (previousEntry != null) {
            FlipPaneScene(
                key = previousEntry.contentKey,
                previousEntries = entries.dropLast(2),
                previousEntry,
                flipEntry,
                initialRightTopSliderPercentage = (flipEntry.metadata[RIGHT_PERCENT_KEY] as? Float) ?: DEFAULT_FLIP_RIGHT_PERCENT,
                initialBottomLeftSliderPercentage = (flipEntry.metadata[BOTTOM_PERCENT_KEY] as? Float) ?: DEFAULT_FLIP_BOTTOM_PERCENT,
                e2eInfos = (flipEntry.metadata[E2E_KEY] as? Boolean) ?: false,
            )
        } else {
            null
        }
    }

    /**
     * A stackable entry is drawn over the entry beneath it, or alone when it is the only one.
     */
    fun calculateStackableScene(
        entries: List<NavEntry<T>>,
        stackableEntry: NavEntry<T>
    ): Scene<T> {
        val previousEntry = entries.dropLast(1).lastOrNull()
        return if (previousEntry != null) {
            // The key comes from the entry below, and previousEntries drops both the stackable
            // entry and that entry.
            StackableScene(previousEntry.contentKey, entries.dropLast(2), stackableEntry, previousEntry)
        } else {
            // With nothing below, the stackable entry becomes the bottom one and previousEntries
            // is empty.
            StackableScene(stackableEntry.contentKey, entries.dropLast(1), stackableEntryBottom = stackableEntry)
        }
    }

    /**
     * Shows the dialog entry above the entry directly below it, which needs no marker. The close
     * icon defaults to off and the scrim to on when their keys are missing.
     */
    fun calculateDialogScene(
        entries: List<NavEntry<T>>,
        dialogEntry: NavEntry<T>,
        onBack: () -> Unit,
    ): Scene<T>? {
        val previousEntry = entries.dropLast(1).lastOrNull()

        // A dialog with nothing below it gets no scene here.
        return if (previousEntry != null) {
            DialogPaneScene(
                key = previousEntry.contentKey,
                previousEntries = entries.dropLast(2),
                bottomEntry = previousEntry,
                dialogEntry = dialogEntry,
                applyE2ePaddings = (dialogEntry.metadata[E2E_KEY] as? Boolean) ?: false,
                dialogBackButton = (dialogEntry.metadata[CLOSEICON_KEY] as? Boolean) ?: false,
                scrim = (dialogEntry.metadata[SCRIM_KEY] as? Boolean) ?: true,
                onBack = onBack,
            )
        } else {
            null
        }
    }

    /**
     * Skips sheets stacked above the main entry when finding the entry shown underneath. The width
     * does not refuse the scene; it only sets mediumScreen.
     */
    fun calculateBottomSheetScene(
        entries: List<NavEntry<T>>,
        bottomSheetEntry: NavEntry<T>,
        onBack: () -> Unit,
    ): Scene<T>? {
        // Skip stacked bottom sheets to find the entry shown beneath them
        val previousEntry = run {

            // cnt is the number of entries dropped from the end; it starts at 1 to pass over the
            // top sheet itself.
            var cnt = 1
            var prev: NavEntry<T>? = null
            // Example: [a, s1, s2] with s2 on top: at cnt 1 the loop finds s1, a sheet, so cnt
            // becomes 2 and a is found. With [s1, s2], cnt 2 finds nothing and the loop breaks
            // with prev still null. The loop ends because each sheet raises cnt until dropLast
            // leaves an empty list.
            do {
                val candidate = entries.dropLast(cnt).lastOrNull()
                if (candidate != null) {
                    if (candidate.metadata.containsKey(BOTTOMSHEET_KEY))
                        cnt++
                    else
                        prev = candidate
                } else {
                    break
                }
            } while (prev == null)
            prev
        }

        // The result is null only when every entry below the top sheet is also a bottom sheet.
        return if (previousEntry != null) {
            BottomSheetPaneScene(
                key = previousEntry.contentKey,
                previousEntries = entries.dropLast(2),
                mainEntry = previousEntry,
                bottomSheetEntry = bottomSheetEntry,
                mediumScreen = windowSizeClass.isWidthAtLeastMedium(),
                onBack = onBack,
                applyE2ePaddings = (bottomSheetEntry.metadata[E2E_KEY] as? Boolean) ?: false,
                bottomSheetBackButton = (bottomSheetEntry.metadata[CLOSEICON_KEY] as? Boolean) ?: false,
                scrim = (bottomSheetEntry.metadata[SCRIM_KEY] as? Boolean) ?: true,
            )
        } else {
            null
        }
    }


}


/**
 * A compositionLocalOf: readers recompose when a provided value changes, and without a provider
 * the default GcAdaptiveInfo() is used.
 */
val LocalGcAdaptiveInfo = compositionLocalOf { GcAdaptiveInfo() }
/**
 * List 0.3 beside detail 0.7 sums to 1.0, and the three-pane fractions 0.3, 0.35 and 0.35 also sum
 * to 1.0.
 */
private const val DEFAULT_LEFT_PERCENT = 0.3f
private const val DEFAULT_CENTER_PERCENT = 0.35f
private const val DEFAULT_RIGHT_PERCENT = 0.35f
private const val DEFAULT_FLIP_RIGHT_PERCENT = 0.5f
private const val DEFAULT_FLIP_BOTTOM_PERCENT = 0.5f
private const val DEFAULT_DETAIL_PERCENT = 0.7f
/**
 * Slider limits of 0.2 and 0.8 apply whenever an entry gives no MIN_SLIDER_KEY or MAX_SLIDER_KEY.
 */
private const val DEFAULT_SLIDER_MIN_PERCENT = 0.2f
private const val DEFAULT_SLIDER_MAX_PERCENT = 0.8f

@Composable
fun backButtonVisibility(): Boolean {
    // Returns the value from the nearest provider of LocalGcAdaptiveInfo, or from the default
    // instance if there is none.
    return LocalGcAdaptiveInfo.current.backButtonVisibility
}

@Composable
fun <T : Any> rememberGcSceneStrategy(): GcSceneStrategy<T> {
    // Read on each recomposition; a changed size class becomes the new key of the remember below.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Remembered without keys, so one processor lasts as long as this call stays in the
    // composition.
    val iproc = remember { SceneStrategyIntentProcessor() }
    // Rebuilt whenever the window size class changes; the processor is kept across rebuilds.
    return remember(windowSizeClass) { GcSceneStrategy<T>(windowSizeClass, iproc) }
}

/**
 * Compact width returns false; medium and expanded return true.
 */
private fun WindowSizeClass.isWidthAtLeastMedium(): Boolean =
    windowWidthSizeClass == WindowWidthSizeClass.MEDIUM ||
            windowWidthSizeClass == WindowWidthSizeClass.EXPANDED

/**
 * Only expanded qualifies, so three panes are never built on a medium width.
 */
private fun WindowSizeClass.isWidthAtLeastExpanded(): Boolean =
    windowWidthSizeClass == WindowWidthSizeClass.EXPANDED
