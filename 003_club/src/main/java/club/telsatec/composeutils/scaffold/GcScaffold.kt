/*
 * Wraps a Material 3 Scaffold with an optional modal navigation drawer, an optional modal bottom
 * sheet and an optional navbar, and places them according to screen orientation. GcScaffold builds
 * one coreLayout lambda that holds the Scaffold and the sheet. It puts that lambda in a Column
 * with the navbar below it in portrait, or in a Row with the navbar before it in landscape. The
 * sheet and navbar count as used when their lambdas differ from the shared noSlot default. A
 * non-empty image URL is stored through gCsetImagesBaseUrl as a side effect of composing.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import club.telsatec.composeutils.isLandscape
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysScrimColor
import club.telsatec.composeutils.image.gCsetImagesBaseUrl

// The default of the sheet and navbar slots, so a slot the caller leaves out can be told apart.
private val noSlot: @Composable () -> Unit = {}

/**
 * The drawer is composed only when drawerUsed is true, whatever drawerContent holds. scrimColor is
 * shared by the drawer and the bottom sheet, and the outer modifier goes only on the
 * BoxWithConstraints, not on the Scaffold.
 */
@ExperimentalMaterial3Api
@Composable
fun GcScaffold(
    modifier: Modifier = Modifier,
    urlForImages: String = "", //force set images source
    //Drawer
    drawerUsed : Boolean = false,
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    drawerGesturesEnabled: Boolean = true,
    drawerContent: @Composable () -> Unit = { },
    //Bottom Sheet
    modalBottomSheetState : SheetState = rememberModalBottomSheetState(),
    sheetShape : Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    sheetElevation : Dp = 0.dp,
    sheetContent : @Composable () -> Unit = noSlot,
    scrimColor : Color = sysScrimColor(),
    containerColor: Color = sysBackgroundColor(),
    sheetBackgroundColor : Color = sysBackgroundColor(),
    sheetContentColor : Color = contentColorFor(sheetBackgroundColor),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    //Navbar
    navbar: @Composable () -> Unit = noSlot,
    snackBarHost: @Composable () -> Unit = {},
    //FloatingActionButtons
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    content: @Composable (PaddingValues) -> Unit
){

    // A slot counts as used when the caller passed it, i.e. it differs from the default
    val useBottomSheet = sheetContent != noSlot
    // The comparison is against the noSlot object itself, so a caller who passes their own empty
    // lambda still counts as using the slot.
    val navBarUsed = navbar != noSlot

    // This runs on every composition of this function while the URL is non-empty; an empty string
    // leaves the image base URL as it already was.
    if (urlForImages.isNotEmpty()) gCsetImagesBaseUrl(urlForImages)

    //Scaffold with bars, content and bottom sheet
    val coreLayout : @Composable () -> Unit = {
        Scaffold(
            modifier = Modifier.background(Color.Transparent),
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackBarHost,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = containerColor,
        ) { innerPadding ->
            content(innerPadding)

            // Modal bottom sheet shown over the content while visible
            if(useBottomSheet && modalBottomSheetState.isVisible){
                // The sheet is in the composition only while modalBottomSheetState reports
                // isVisible, and its onDismissRequest does nothing, so the sheet's visibility is
                // driven through that state alone.
                ModalBottomSheet(
                    onDismissRequest = {},
                    sheetState = modalBottomSheetState,
                    content = { sheetContent() },
                    shape = sheetShape ,
                    containerColor = sheetBackgroundColor,
                    contentColor = sheetContentColor,
                    tonalElevation = sheetElevation ,
                    scrimColor = scrimColor
                )
            }
        }
    }

    BoxWithConstraints(
        modifier = modifier,
    ) {

        // isLandscape picks the whole arrangement: a vertical stack with the navbar at the bottom,
        // or a horizontal row with the navbar at the start.
        if(!isLandscape()){
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // coreLayout is shared by both branches, so the drawer and no-drawer paths render
                // the same Scaffold, in the height that the navbar leaves.
                if(drawerUsed){
                    // weight(1f) makes the drawer take the height that is left after the Column
                    // measures the navbar, so the navbar stays on screen below it.
                    ModalNavigationDrawer(
                        drawerContent = { drawerContent() },
                        modifier = Modifier.weight(1f),
                        drawerState = drawerState,
                        gesturesEnabled = drawerGesturesEnabled,
                        scrimColor = scrimColor,
                        content = coreLayout,
                    )
                }
                else Box(Modifier.weight(1f)) { coreLayout() }

                // The navbar is emitted after the weighted child, so it keeps its own height at
                // the bottom. With no navbar, the weighted child fills the whole Column.
                if(navBarUsed)
                    navbar()
            }

        }
        else {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // In the Row the navbar comes first, so it sits at the start edge, beside the
                // content rather than under it.
                if (navBarUsed)
                    navbar()

                if(drawerUsed){
                    // No weight is set here, unlike the portrait branch, so the drawer is measured
                    // in the Row by its own content.
                    ModalNavigationDrawer(
                        drawerContent = { drawerContent() },
                        modifier = Modifier,
                        drawerState = drawerState,
                        gesturesEnabled = drawerGesturesEnabled,
                        scrimColor = scrimColor,
                        content = coreLayout,
                    )
                }
                else coreLayout()

            }
        }

    }

}
