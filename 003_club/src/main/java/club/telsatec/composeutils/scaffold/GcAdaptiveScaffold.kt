package club.telsatec.composeutils.scaffold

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.isLarge
import club.telsatec.composeutils.sysForegroundColor
import club.telsatec.composeutils.sysScrimColor
import club.telsatec.composeutils.navbar.GcDrawNavButtons
import club.telsatec.composeutils.navbar.GcNavButton

/**
 * An excessively convoluted version of the Scaffold that uses the `NavigationSuiteScaffold`
 * instead of the [Scaffold]. This contains everything a scaffold can have in it including
 * the following:
 *   Automatically using either a `NavigationBar` or `NavigationRail` as an option, based
 *     on a variable switch of layouts. You can set this to say make a bar the go to
 *     navigation if the app is mainly used in portrait orientation or a rail instead. This
 *     way the app works better overall in both configurations. It is not required to be
 *     used, however.
 *   A modal bottom sheet
 *   Supports a drawer
 *   calls the [content] function every time the content needs updating. This is no different
 *     from the way [Scaffold] looks when working with it, but the way to make it work
 *     using the [NavigationSuiteScaffold] is not so easy.
 * Things this does NOT do is add to the regular scaffold settings. This is a superset of
 * the regular [Scaffold] so it works completely within itself.
 *
 * @param modifier: For a use of the [GcAdaptiveScaffold], various modifiers. If the function
 *   should be embedded in a parent function, what it would look like there.
 *
 * @param foregroundColor: The content color of the navigation suite and the foreground
 *   color handed to the drawn buttons.
 *
 * @param backgroundColor: The container color of the navigation suite and the background
 *   color handed to the drawn buttons.
 *
 * @param barBackgroundColor: The container color of the navigation bar and rail.
 *
 * @param iconBackgroundColor: If the icon background is visible, this sets the color it
 *   is drawn with.
 *
 * @param iconTitleColor: If the icon text is visible, this sets the color it is drawn with.
 *
 * @param iconSize: Currently unused.
 *
 * @param fontSize: Currently unused.
 *
 * @param navChoice: The current navigation choice, handed on to the drawn buttons.
 *
 * @param gcNavButtons A list of [GcNavButton] settings that are used to display which
 *   button the app is using for navigation. If this is empty, an empty navigation bar is
 *   displayed.
 *
 * @param customNav This is the type of navigation method the app is using. If null, it is
 *   chosen from [layoutType] and the orientation.
 *
 * @param layoutType A choice between primarily how the configuration of the device as to
 *   whether an app is mainly being viewed in portrait mode (the default) or landscape mode.
 *
 * @param railColumns The number of columns any rail that is SPECIFICALLY displayed will be
 *   used.
 *
 * @param topBar The content of an optional top of the display place used for a toolbar
 *
 * @param bottomBar Currently unused.
 *
 * @param scrimColor: The scrim color of the drawer and the bottom sheet
 *
 * @param floatingActionButton add content to the floating action button location
 *
 * @param floatingActionButtonPosition where the floating action button should go
 *
 * @param snackBarUsed Currently unused.
 *
 * @param snackBarHost this is the place where the snack bar goes, used with or without a
 *   drawer or a bottom sheet
 *
 * @param modalBottomSheetState the state of the modal bottom sheet
 *
 * @param bottomSheetUsed determins if a bottom sheet is a part of the system or not
 *
 * @param sheetBackgroundColor color of the bottom sheet
 *
 * @param sheetContentColor color of the content of the bottom sheet
 *
 * @param sheetContent what to draw in the bottom sheet if active
 *
 * @param sheetShape default shape of the sheet, if different it gets shoved in here
 *
 * @param sheetElevation depth of the sheet display
 *
 * @param drawerUsed determins of a drawer is used in the content
 *
 * @param drawerState the state of the drawer
 *
 * @param drawerGesturesEnabled determins if the drawer can be opened and closed by gestures
 *
 * @param drawerContent the content that the drawer needs to draw if it is used
 *
 * @param content the element called to draw the contents of the scaffold
 */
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
    navChoice: String? = null,
    gcNavButtons: List<GcNavButton> = emptyList(),
    customNav: NavigationSuiteType? = null,
    layoutType: GcAdaptiveLayoutType? = GcAdaptiveLayoutType.PORTRAIT_USES_BAR,
    railColumns: Int = 1,
    topBar: @Composable () -> Unit = { },
    bottomBar: @Composable () -> Unit = { },
    scrimColor: Color = sysScrimColor(),
    floatingActionButton: @Composable () -> Unit = { },
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    snackBarUsed: Boolean = false,
    snackBarHost: @Composable () -> Unit = { },
    modalBottomSheetState: SheetState = rememberModalBottomSheetState(),
    bottomSheetUsed: Boolean = false,
    sheetBackgroundColor: Color = backgroundColor,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetContent: @Composable () -> Unit = {},
    sheetShape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    sheetElevation: Dp = 0.dp,
    drawerUsed: Boolean = false,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    drawerGesturesEnabled: Boolean = true,
    drawerContent: @Composable () -> Unit = {},
    content: @Composable (Boolean) -> Unit = { },
) {
    val bottomSheetContent = @Composable {
        // Dismiss requests are ignored here; the sheet is drawn only while
        // modalBottomSheetState.isVisible is true where it is called.
        ModalBottomSheet(
            onDismissRequest = { }, sheetState = modalBottomSheetState,
            shape = sheetShape, containerColor = sheetBackgroundColor, contentColor = sheetContentColor,
            tonalElevation = sheetElevation, scrimColor = scrimColor, content = { sheetContent() }
        )
    }
    // -1 means no item is selected until the first click. rememberSaveable keeps the choice across
    // rotation, which also switches between bar and rail.
    val currentDestinationChoice = rememberSaveable { mutableStateOf(-1) }
    // One interaction source per button, so indexing by the button index below stays in range. The
    // list is rebuilt whenever gcNavButtons changes.
    val interactionSources = remember(gcNavButtons) {gcNavButtons.map { MutableInteractionSource() } }
    val adaptiveScaffoldContent = @Composable {
        modifier: Modifier ->
            BoxWithConstraints(modifier) {
                val landscape = isLandscape()
                val isLarge = isLarge()
                val adaptiveInfo = currentWindowAdaptiveInfo()
                // customNav wins when set. A null layoutType falls to the else branch, giving a
                // bar in landscape and a rail in portrait.
                val customNavSuiteType = customNav ?: if (layoutType == GcAdaptiveLayoutType.PORTRAIT_USES_BAR) {
                    if (landscape) NavigationSuiteType.NavigationRail else NavigationSuiteType.NavigationBar
                } else {
                    if (landscape) NavigationSuiteType.NavigationBar else NavigationSuiteType.NavigationRail
                }
                // A rail is the only case where railColumns can cause pairing in rowButtonList.
                val railUsed = customNavSuiteType == NavigationSuiteType.NavigationRail
                // topBar sits above the navigation suite, so it spans the full width even when a
                // rail is shown.
                Column(modifier = Modifier) {
                    topBar()
                    NavigationSuiteScaffold(
                        navigationSuiteItems = {
                            gcNavButtons.forEachIndexed { index: Int, gcButton: GcNavButton ->
                                val rowButtons = rowButtonList(
                                    railColumns, gcNavButtons, currentDestinationChoice, index,
                                    gcNavButtons.size, railUsed, isLarge )
                                // An empty list means this button is already drawn inside the
                                // previous item, so no item is added for it.
                                if (rowButtons.isNotEmpty()) {
                                    val selected = currentDestinationChoice.value == index
                                    val itemInteractionSource = interactionSources[index]
                                    item(
                                        selected = selected,
                                        onClick = {
                                            currentDestinationChoice.value = index
                                            gcButton.onClick(gcButton)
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
                                                navChoice = navChoice,
                                                isFocused = itemIsFocused
                                            )
                                        },
                                        interactionSource = itemInteractionSource
                                    )
                                }
                            }
                        },
                        layoutType = customNavSuiteType,
                        navigationSuiteColors = NavigationSuiteDefaults.colors(
                            navigationBarContainerColor = barBackgroundColor,
                            navigationRailContainerColor = barBackgroundColor,
                        ), containerColor = backgroundColor, contentColor = foregroundColor
                    ) {
                        // Content is told whether the screen is in landscape, the same flag that
                        // chose the bar or rail.
                        Column { content(landscape) }
                    }
                }
            }
    }
    // With a drawer, the drawer wraps a Scaffold, so snackBarHost and the floating action button
    // are drawn under the drawer; the sheet joins them when bottomSheetUsed.
    if( drawerUsed ){
        ModalNavigationDrawer(
            drawerContent = drawerContent, modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = drawerGesturesEnabled,
            scrimColor = scrimColor
        ) {
            Scaffold(
                snackbarHost = snackBarHost, floatingActionButton = floatingActionButton,
                floatingActionButtonPosition = floatingActionButtonPosition,
                containerColor = backgroundColor
            ) {
                // The caller's modifier is already on the drawer, so the inner content gets a
                // plain Modifier to avoid applying it twice.
                adaptiveScaffoldContent(Modifier)
                if (bottomSheetUsed) {
                    // The sheet is composed only while its state reports visible, and it is drawn
                    // after the content so it layers above it.
                    if (modalBottomSheetState.isVisible)
                        bottomSheetContent()
                }
            }
        }
    }
    else {
        // The caller's modifier goes on this Scaffold, and the inner content gets a plain
        // Modifier.
        Scaffold(
            snackbarHost = snackBarHost, floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = backgroundColor,
            modifier = modifier
        ) {
            adaptiveScaffoldContent(Modifier)
            if (bottomSheetUsed) {
                if (modalBottomSheetState.isVisible)
                    bottomSheetContent()
            }
        }
    }
}

private fun buttonSelected(
    currentDestinationChoice: MutableState<Int>,
    gcNavButtons: List<GcNavButton>,
    index: Int
) =
    if( currentDestinationChoice.value == index)
        gcNavButtons[index].copy( label = gcNavButtons[index].label )
    else
        gcNavButtons[index]

/**
 * Groups buttons into nav items. With 8 or fewer buttons and a one-column rail, a bar, or a large
 * screen, every button is its own item. Otherwise buttons are paired two per item. With 9 buttons
 * in a two-column rail on a small screen, items come from index 0 (0,1), 2 (2,3), 4 (4,5), 6 (6,7)
 * and 8 alone.
 */
private fun rowButtonList(
    railColumns: Int, gcNavButtons: List<GcNavButton>,
    currentDestinationChoice: MutableState<Int>, index: Int,
    size: Int, railUsed: Boolean, isLarge: Boolean
) : List<GcNavButton> = when {
    // Pairing also happens on a bar once there are more than 8 buttons, since railUsed and isLarge
    // only matter at 8 or fewer.
    size <= 8 && (railColumns == 1 || !railUsed || isLarge ) ->
        listOf(buttonSelected(currentDestinationChoice, gcNavButtons, index))
    // Odd indices give no item because each is drawn together with the even index before it.
    // Clicks and the selected state of a paired item therefore go by the even index only.
    index != 0 && index % 2 != 0 -> emptyList()
    // Only reached for even indices, so this is the unpaired last button when the count is odd;
    // index + 1 below would otherwise run past the end.
    index == (gcNavButtons.size - 1) ->
        listOf(buttonSelected(currentDestinationChoice, gcNavButtons, index))
    else -> listOf(
        buttonSelected(currentDestinationChoice, gcNavButtons, index),
        buttonSelected(currentDestinationChoice, gcNavButtons, index + 1)
    )
}
