/*
 * Wraps the Material3 Scaffold in one composable and can place it inside a ModalNavigationDrawer.
 * The bar, snackbar, button and container settings go to Scaffold. The content and every sheet
 * setting go to GcScaffoldContent, together with a flag telling whether sheetContent was passed.
 * Each composition also stores urlForImages in a top-level variable, and imagesBaseUrl reads it
 * back from anywhere.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysScrimColor

// Base URL for images, taken from the most recent GcScaffold composition.
private var urlForImagesStorage: String = ""

// The default of sheetContent, so a scaffold without a sheet can be told apart.
private val noSheetContent: @Composable () -> Unit = {}

/**
 * Defaults are evaluated in order, so changing backgroundColor also changes sheetBackgroundColor
 * and, through contentColorFor, sheetContentColor, unless those are passed explicitly. The default
 * drawer and sheet states are remembered, so they survive recomposition.
 */
@Composable
fun GcScaffold(
    modifier: Modifier = Modifier,
    urlForImages: String = "",
    drawerUsed: Boolean =false,
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    drawerGesturesEnabled: Boolean = true,

    drawerContent: @Composable () -> Unit = {},

    modalBottomSheetState: SheetState = rememberModalBottomSheetState(),
    sheetShape: Shape = RoundedCornerShape(16.dp, 16.dp),
    sheetElevation: Dp = 0.dp,
    sheetContent: @Composable () -> Unit = noSheetContent,

    scrimColor: Color = sysScrimColor(),
    backgroundColor: Color = sysBackgroundColor(),
    containerColor: Color = sysBackgroundColor(),
    sheetBackgroundColor: Color = backgroundColor,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),

    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackBarHost: @Composable () -> Unit = {},
    floatingActionButton:@Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,

    content: @Composable (PaddingValues) -> Unit,
) {
    // This assignment runs during composition, not in an effect. When several GcScaffolds compose,
    // the last one to compose decides what imagesBaseUrl returns.
    urlForImagesStorage = urlForImages
    // Lambdas compare by reference, so this is true when the caller passed any sheetContent,
    // even one whose body draws nothing.
    val modalBottomSheetUsed: Boolean = sheetContent != noSheetContent

    // Building the Scaffold once lets the same tree serve as the drawer's content or be called
    // directly.
    val innerScope = @Composable {
        // The caller's modifier goes to the Scaffold. The drawer gets a plain Modifier instead.
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackBarHost,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = containerColor,
        ) { innerPadding ->
            GcScaffoldContent(
                innerPadding,
                content,
                modalBottomSheetUsed,
                modalBottomSheetState,
                sheetShape,
                sheetBackgroundColor,
                sheetContentColor,
                sheetElevation,
                scrimColor,
                sheetContent)
        }
    }


    // When drawerUsed is false, drawerContent, drawerState and drawerGesturesEnabled have no
    // effect.
    if (drawerUsed) {
        // The drawer uses the same scrimColor that is passed to GcScaffoldContent.
        ModalNavigationDrawer(
            drawerContent = { drawerContent() },
            modifier = Modifier,
            drawerState = drawerState,
            gesturesEnabled = drawerGesturesEnabled,
            scrimColor = scrimColor,
            content = innerScope
        )
    } else {
        innerScope()
    }



}

/**
 * This function is not composable and reads a plain var rather than snapshot state. Callers are
 * not recomposed when the stored value changes, and before any GcScaffold composes they get the
 * initial value.
 */
fun imagesBaseUrl(): String {
    return urlForImagesStorage
}

/**
 * Renders the preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun PreviewBasic() {
    GcTheme() {
        // sheetContent and drawerUsed keep their defaults here, so the preview has no drawer and
        // passes false as the sheet flag.
        GcScaffold(
            topBar = { GcCenterTopBar(aText = "Composable utils") },
            bottomBar = { GcSimpleButton(aText = "And Go !", onClick = {})},
            snackBarHost = {},
            floatingActionButton = {},
            content = { innerPadding ->
                Text(
                    text = "Content is here.",
                    modifier = Modifier.padding(innerPadding)
                )
            }
        )
    }
}
