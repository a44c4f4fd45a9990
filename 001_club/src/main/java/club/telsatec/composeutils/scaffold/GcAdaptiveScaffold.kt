/*
 * Builds an adaptive top-level Compose layout: a navigation suite (bar or rail, chosen from
 * orientation and layout type) under an optional top bar, optionally wrapped in a modal navigation
 * drawer and/or a Material3 Scaffold that hosts a modal bottom sheet, snackbar and floating action
 * button. The main composable first defines two local lambdas, one drawing the sheet and one
 * drawing the nav suite with the caller's content, and then picks one of four wrappings from
 * drawerUsed and bottomSheetUsed. Navigation items come from rowButtonList, which gives either one
 * button per item or pairs each even-indexed button with the next one, taking each button from
 * buttonSelected. The selected item index lives in saved state that the item click handlers write
 * and the selected flags read.
 */
package club.telsatec.composeutils.scaffold

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.isLarge
import club.telsatec.composeutils.navbar.GcDrawNavButtons
import club.telsatec.composeutils.navbar.GcNavButton
import club.telsatec.composeutils.sysForegroundColor
import club.telsatec.composeutils.sysScrimColor
import timber.log.Timber

/**
 * GcAdaptiveScaffold
 * A generic top-level scaffold that adapts to various device sizes
 * and supports multiple navigation styles.  Uses Material3 APIs only.
 *
 * Set [navChoice] to the category requested (or null)
 * Set [gcNavButtons] to a list of [GcNavButton] to display for navigation
 * Specify [customNav] to override navigation style; if null, the suite style is determined by [layoutType]:
 *   - If [layoutType] is PORTRAIT_USES_BAR, NavigationBar is used for portrait and NavigationRail for landscape
 *   - Otherwise NavigationRail is used for portrait and NavigationBar for landscape
 *   - [railColumns] can be 1 or 2.  More than 8 buttons are always drawn two per item.
 *
 * Set any of these specifically, or use defaults:
 * @param backgroundColor Background color for the main content area
 * @param foregroundColor Foreground color for the main content area
 *
 * - [sheetContent] is shown in a modal bottom sheet if [bottomSheetUsed] is true and the sheet is visible.
 * - [drawerContent] is shown in a modal navigation drawer if [drawerUsed] is true.
 *
 * Content of the scaffold is a composable that is given a boolean parameter of whether it's landscape or not
 */
@Suppress("UnusedMaterial3ScaffoldPaddingParameter", "MutableCollectionMutableState")
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun GcAdaptiveScaffold(
    modifier: Modifier = Modifier,
    foregroundColor: Color = sysForegroundColor(),
    backgroundColor: Color = Color.Transparent,
    barBackgroundColor: Color = backgroundColor,
    iconBackgroundColor: Color = backgroundColor,
    iconTitleColor: Color = foregroundColor,
    iconSize: Dp = 32.dp,
    fontSize: TextUnit = 10.sp,

    // all are optional
    navChoice: String? = null, // This is the current category of buttons we're selecting from
    gcNavButtons: List<GcNavButton> = listOf(), // This is the list of buttons to display

    // Nav suite customization
    customNav: NavigationSuiteType? = null,// if non-null, overrides to use this type of navigation suite
    layoutType: GcAdaptiveLayoutType? = GcAdaptiveLayoutType.PORTRAIT_USES_BAR, // Whether portrait or landscape uses the bar (or custom)
    railColumns: Int = 1, // number of columns to use in the rail nav suite

    // Top and bottom bars
    topBar: @Composable () -> Unit = {}, // optional composable content to draw above the nav suite at top of the screen
    bottomBar: @Composable () -> Unit = {}, // currently not drawn
    scrimColor: Color = sysScrimColor(), // scrim for the drawer and the bottom sheet

    // Floating Action Button
    floatingActionButton:@Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,

    // SnackBar
    snackBarUsed: Boolean = false, // currently not used, the snackBarHost is passed to the Scaffold
    snackBarHost: @Composable () -> Unit = { },

    // Bottom sheet
    modalBottomSheetState: SheetState = rememberModalBottomSheetState(),
    bottomSheetUsed: Boolean = false, // adds a Bottom sheet best practice from the bottom up

    // Bottom sheet appearance
    sheetBackgroundColor: Color = backgroundColor,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor), // ensures readable content on the sheet background
    sheetContent: @Composable () -> Unit = { },
    sheetShape: Shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    ),
    sheetElevation: Dp = 0.dp,

    // Drawer Parameters
    drawerUsed: Boolean = false,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    drawerGesturesEnabled: Boolean = true,
    drawerContent: @Composable () -> Unit = { },

    // Inside scaffold content
    content: @Composable (Boolean) -> Unit = { } // content for the scaffold, boolean is for whether in landscape
    ) {

    // Only invoked while modalBottomSheetState reports visible (see the branches below);
    // onDismissRequest merely logs, so the caller's state object alone decides whether the sheet
    // stays shown.
    val BottomSheetContent: @Composable () -> Unit = {
        ModalBottomSheet(
            onDismissRequest = {
                Timber.d("bottom sheet dismissed")
            },
            sheetState = modalBottomSheetState,
            shape = sheetShape,
            containerColor = sheetBackgroundColor, // background for the sheet itself
            contentColor = sheetContentColor, // ensures readable content on the sheet background
            tonalElevation = sheetElevation, // tonal elevation for the sheet
            scrimColor = scrimColor, // color overlay for the rest of the app
            content = { sheetContent() }
        )
    }

    // Index of the selected nav item, -1 meaning none, kept by rememberSaveable across
    // configuration changes; it is held as the MutableState object rather than delegated so
    // rowButtonList and buttonSelected can read its value directly.
    var currentDestinationChoice = rememberSaveable{mutableStateOf(-1)}
    // One interaction source per button index, rebuilt whenever the button list changes; in paired
    // mode only the sources at drawn indices are attached to items, and the rest stay idle.
    val interactionSources = remember(gcNavButtons) {List(gcNavButtons.size) {MutableInteractionSource()} }

    // The code to return the GcAdaptiveScaffold with the drawer and bottom Sheet wrapped around it
    // This needs to take account of whether there's no drawer and no bottom sheet as well
    val adaptiveScaffoldContent: @Composable (Modifier) -> Unit = { modifier->

        BoxWithConstraints(
            modifier = modifier
        ) {

            val landscape = isLandscape()
            val isLarge = isLarge()
            val adaptiveInfo = currentWindowAdaptiveInfo()
            // customNav always wins; otherwise PORTRAIT_USES_BAR gives a rail in landscape and a
            // bar in portrait, while any other layoutType, including null, gives the reverse
            // mapping.
            val customNavSuiteType = customNav ?: when (layoutType) {
                // choose between navigation bar and navigation rail based on layout type and orientation
                GcAdaptiveLayoutType.PORTRAIT_USES_BAR -> if (landscape) {
                    NavigationSuiteType.NavigationRail
                } else {
                    NavigationSuiteType.NavigationBar
                }

                else -> if (landscape) {
                    NavigationSuiteType.NavigationBar
                } else {
                    NavigationSuiteType.NavigationRail
                }
            }
            // Matters for pairing only when there are 8 or fewer buttons, since more than 8 always
            // pair regardless of suite type.
            val railUsed = customNavSuiteType == NavigationSuiteType.NavigationRail

            // generate the custom colors for the navigation suite scaffold
            val colors = NavigationSuiteDefaults.colors(
                navigationBarContainerColor = barBackgroundColor,
                navigationRailContainerColor = barBackgroundColor,
            )

            // Stacking topBar above NavigationSuiteScaffold keeps the top bar outside the suite,
            // so it spans the full width above both the rail or bar and the content.
            Column(
            ) {

                topBar()
                NavigationSuiteScaffold(

                    navigationSuiteItems =
                    {   // create the entire set of navigation buttons
                        gcNavButtons.forEachIndexed { index, gcButton ->
                            val rowButtons = rowButtonList(railColumns, gcNavButtons, currentDestinationChoice, index, gcNavButtons.size, railUsed, isLarge)
                            // In paired mode odd indices return an empty list, so with 9 buttons
                            // items are created only for indices 0, 2, 4, 6 and 8, index 8
                            // standing alone.
                            val buttonDrawn = rowButtons.isNotEmpty()
                            if (buttonDrawn) { // skip the second button of a pair, it is drawn together with the first
                                val itemInteractionSource = interactionSources[index]
                                // For a pair the item is tied to the first button's index, so
                                // clicking it stores that index and fires only the first button's
                                // onClick, passing that button as the argument; selected
                                // highlights the item when the stored index equals it.
                                item(
                                    selected = (currentDestinationChoice.value == index),
                                    onClick = {
                                        currentDestinationChoice.value = index
                                        gcButton.onClick(gcButton) // call the onClick function, also passing the button itself as a parameter
                                    },
                                    icon = {
                                        val itemIsFocused by itemInteractionSource.collectIsFocusedAsState()
                                        GcDrawNavButtons(
                                            rowButtons,
                                            foregroundColor = foregroundColor,
                                            backgroundColor = backgroundColor,
                                            iconBackgroundColor = iconBackgroundColor,
                                            iconTitleColor = iconTitleColor,
                                            railColumns = railColumns,
                                            currentNavChoice = navChoice,
                                            isItemFocused = itemIsFocused,
                                        )
                                    },
                                    interactionSource = itemInteractionSource
                                )
                            }
                        }
                    },  // navigationSuiteItems creation,
                    modifier = Modifier, // no modifier needed here
                    navigationSuiteType = customNavSuiteType,
                    navigationSuiteColors = colors,
                    containerColor = backgroundColor,
                    contentColor = foregroundColor,

                ) {

                    // content receives the landscape flag read at the top of BoxWithConstraints,
                    // the same value used to pick the suite type.
                    Column {
                        content(landscape)
                    }  // content
                } // NavigationSuiteScaffold
            } // Column


        }
    }

    // Drawer and sheet together: the drawer is outermost, a Scaffold inside supplies snackbar and
    // FAB, and the sheet is composed after the nav suite so it sits over it; the Scaffold's
    // padding parameter is ignored, so content is not inset by it.
    if (drawerUsed && bottomSheetUsed) {

        // Drawer with bottom sheet and adaptive scaffold inside
        ModalNavigationDrawer(
            drawerContent = { drawerContent() }, // Pass the provided drawer content
            modifier = modifier,
            drawerState = drawerState, /* Remember the state of the drawer */
            gesturesEnabled = drawerGesturesEnabled,
            scrimColor = scrimColor, // only used when the drawer is opening or closing
        ) {
            // Use Scaffold inside the ModalNavigationDrawer for the app's content area
            Scaffold(
                modifier = Modifier,
                snackbarHost = snackBarHost,
                floatingActionButton = floatingActionButton,
                floatingActionButtonPosition = floatingActionButtonPosition,
                containerColor = backgroundColor
            ) {

                // A plain Modifier is passed because the caller's modifier is already applied to
                // the drawer.
                adaptiveScaffoldContent(Modifier)

                // The sheet is composed only while the sheet state is visible; the bottomSheetUsed
                // test repeats this branch's own condition.
                if (bottomSheetUsed && modalBottomSheetState.isVisible) {
                    BottomSheetContent()
                }

            } // end of inner Scaffold

        } // Drawer

    } // drawer used and bottom sheet used
    else if (drawerUsed) {

        // Drawer alone has no Scaffold, so snackBarHost, floatingActionButton and its position are
        // not drawn in this branch or in the final one with neither drawer nor sheet.
        ModalNavigationDrawer(
            drawerContent = { drawerContent() }, // Pass the provided drawer content
            modifier = modifier,
            drawerState = drawerState, /* Remember the state of the drawer */
            gesturesEnabled = drawerGesturesEnabled,
            scrimColor = scrimColor, // only used when the drawer is opening or closing
        ) {

            adaptiveScaffoldContent(Modifier)

        }
    } // drawer used

    else if (bottomSheetUsed) {

        // Sheet without drawer: the caller's modifier moves onto the Scaffold, which again ignores
        // its padding parameter.
        Scaffold(
            modifier = modifier,
            snackbarHost = snackBarHost,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = backgroundColor
       ) {

            adaptiveScaffoldContent(Modifier)

        // Same visibility gate as in the drawer-and-sheet branch, composing the sheet after the
        // nav suite.
        if (bottomSheetUsed && modalBottomSheetState.isVisible) {
            BottomSheetContent()
        }

    } // end of inner Scaffold
    } // drawer not used but bottom sheet used
    else {
        // neither drawer not sheet used just draw adaptive scaffold
        adaptiveScaffoldContent(modifier)
    }

}  // end GcAdaptiveScaffold


/**
 * Light and dark preview that renders GcTheme with an empty body, so no scaffold content appears.
 */
@PreviewLightDark
@Composable
private fun PreviewWith4Icons(
    ) {
    GcTheme {
    }
}

/**
 * Light and dark preview with an empty GcTheme body.
 */
@PreviewLightDark
@Composable
private fun PreviewWith4Images(
) {
    GcTheme {
    }
}


/**
 * Preview on an 800 by 1600 dp device spec marked landscape, rendering an empty GcTheme body.
 */
@Composable
@Preview(showSystemUi = true, device = "spec:width=800dp,height=1600dp,dpi=420,isRound=false,chinSize=0dp,orientation=landscape")
private fun PreviewWith4IconsTabletLandscape(
) {
    GcTheme {
    }
}

/**
 * Preview on a 1600 by 800 dp device spec marked portrait, rendering an empty GcTheme body.
 */
@Composable
@Preview(showSystemUi = true, device = "spec:width=1600dp,height=800dp,dpi=420,isRound=false,chinSize=0dp,orientation=portrait")
private fun PreviewWith4IconsTabletPortrait(
) {
    GcTheme {
    }
}

/**
 * When index is the current choice it returns copy(label = ...) with the same label, a new button
 * with unchanged fields; otherwise it returns the list element itself. Index must be within the
 * list bounds.
 */
private fun buttonSelected(currentDestinationChoice: MutableState<Int>, gcNavButtons: List<GcNavButton>, index: Int)
    : GcNavButton {
        return if (currentDestinationChoice.value == index) {
            gcNavButtons[index].copy(label = gcNavButtons[index].label)
        } else {
            gcNavButtons[index]
        }
    }

/**
 * Decides which buttons one nav item draws. rowCount is the button count; single mode needs 8 or
 * fewer buttons and either one rail column, a bar, or a large screen. Example: 6 buttons,
 * railColumns 2, rail, not large gives pairs, so 3 items; 10 buttons always gives 5 paired items.
 */
private fun rowButtonList(
    railColumns: Int,
    gcNavButtons: List<GcNavButton>,
    currentDestinationChoice: MutableState<Int>,
    index: Int,
    rowCount: Int,
    railUsed: Boolean,
    isLarge: Boolean
): List<GcNavButton> {
    return if ((rowCount <= 8) && ((railColumns == 1) || !railUsed || isLarge)) {
        // 8 or fewer buttons and only 1 column for rail specified, no rail used or isLarge: one button per item
        listOf(buttonSelected(currentDestinationChoice, gcNavButtons, index))
    } else {
        // Even indices start a pair; odd ones were already drawn as the second half of the
        // preceding pair.
        if (index == 0 || index % 2 == 0) {
            // An even last index happens only with an odd button count, e.g. index 8 of 9, and
            // that button gets an item to itself.
            if (index == gcNavButtons.size - 1) {
                listOf(buttonSelected(currentDestinationChoice, gcNavButtons, index))
            } else { // index < gcNavButtons.size - 1
                // Pairs index with index + 1; both pass through buttonSelected, so either one
                // matching the stored choice is returned as a copy.
                listOf(
                    buttonSelected(currentDestinationChoice, gcNavButtons, index ),
                    buttonSelected(currentDestinationChoice, gcNavButtons, index + 1),
                )
            }
        } else {
            // Odd index, not 0, ignore extra button
            emptyList()
        }
    }
}
