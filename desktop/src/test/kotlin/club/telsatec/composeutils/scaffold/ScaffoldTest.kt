/*
 * Checks the scaffold, drawer item, title bar and nav bar composables inside a Compose test rule.
 * Layout is judged from node bounds in the root, and selection is judged from captured pixel
 * colours. Callbacks are judged by what they append to the shared `clicked` log. JUnit builds a
 * new instance for each test, so `clicked` and `buttons` start fresh every time.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.Res
import club.telsatec.composeutils.edit
import club.telsatec.composeutils.navbar.GcNavBar
import club.telsatec.composeutils.navbar.GcNavButton
import club.telsatec.composeutils.navbar.GcVerticalNavBar
import club.telsatec.composeutils.telsatec_icon
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ScaffoldTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Every callback in this class appends to this list, so one assertion on its contents checks
     * both which handlers ran and their order.
     */
    private val clicked = mutableListOf<String>()
    /**
     * The three buttons are shared by the adaptive scaffold and nav bar tests; each click appends
     * the label of the button its callback receives.
     */
    private val buttons = listOf("A", "B", "C").map { name -> GcNavButton(label = name, onClick = { clicked += it.label!! }) }

    @Test
    fun adaptiveScaffoldShowsABarInPortraitAndARailInLandscape() {
        // Both flags are Compose state, so assigning them after `setContent` recomposes the
        // scaffold without setting content again.
        var landscape by mutableStateOf(false)
        var drawer by mutableStateOf(false)
        rule.setContent {
            // `requiredSize` ignores the test window's constraints, so the scaffold sees 400 by
            // 800 dp in portrait and 900 by 400 dp in landscape.
            Box(Modifier.requiredSize(if (landscape) 900.dp else 400.dp, if (landscape) 400.dp else 800.dp)) {
                GcAdaptiveScaffold(
                    gcNavButtons = buttons, drawerUsed = drawer,
                    floatingActionButton = { Text("Fab") }, snackBarHost = { Text("Snack") },
                ) { Text("Body") }
            }
        }
        rule.onNodeWithText("Body").assertExists()
        val bar = rule.onNodeWithText("B").fetchSemanticsNode().boundsInRoot
        // In the 800-high portrait box, a top above 600 puts the buttons in a bar along the
        // bottom.
        assertTrue("$bar", bar.top > 600f)
        rule.onNodeWithText("B").performClick()
        assertEquals(listOf("B"), clicked)
        landscape = true
        // The state change only takes effect after recomposition and layout, which `waitForIdle`
        // waits for.
        rule.waitForIdle()
        val rail = rule.onNodeWithText("B").fetchSemanticsNode().boundsInRoot
        // In landscape, a left edge below 150 and a top inside the 400-high box put the buttons in
        // a rail along the left side.
        assertTrue("$rail", rail.left < 150f && rail.top < 400f)
        // The floating action button and snackbar host show without a drawer or sheet, and with a drawer alone.
        for (withDrawer in listOf(false, true)) {
            drawer = withDrawer
            rule.waitForIdle()
            rule.onNodeWithText("Fab").assertExists()
            rule.onNodeWithText("Snack").assertExists()
        }
    }

    @Test
    fun scaffoldShowsContentAndOpensItsDrawerAndSheet() {
        // The lambda is assigned inside composition so the test can reach the remembered states
        // and scope from outside it.
        lateinit var open: () -> Unit
        rule.setContent {
            val drawer = rememberDrawerState(DrawerValue.Closed)
            val sheet = rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()
            // `open` and `show` suspend until their animations end, so separate launches keep
            // either from waiting on the other.
            open = { scope.launch { drawer.open() }; scope.launch { sheet.show() } }
            Box(Modifier.size(400.dp, 700.dp)) {
                GcScaffold(
                    drawerUsed = true, drawerState = drawer, drawerContent = { Text("Drawer") },
                    modalBottomSheetState = sheet, sheetContent = { Text("Sheet") }, navbar = { Text("Navbar") },
                ) { Text("Content") }
            }
        }
        rule.onNodeWithText("Content").assertExists()
        val navbar = rule.onNodeWithText("Navbar").fetchSemanticsNode().boundsInRoot
        // The navbar must be laid out with a real height and end inside the 700-high box.
        assertTrue("$navbar", navbar.height > 0f && navbar.bottom <= 700f)
        // A hidden sheet must not be composed at all before `show`.
        rule.onNodeWithText("Sheet").assertDoesNotExist()
        // `runOnIdle` launches the coroutines on the UI thread once composition is settled.
        rule.runOnIdle { open() }
        rule.waitForIdle()
        rule.onNodeWithText("Drawer").assertIsDisplayed()
        rule.onNodeWithText("Sheet").assertExists()
    }

    @Test
    fun drawerItemShowsItsLabelAndIconAndReportsClicks() {
        var clicks = 0
        // Each click on the item should raise `clicks` by exactly one.
        rule.setContent { GcDrawerItem("Settings", iconResourceRes = Res.drawable.telsatec_icon, contentDescription = "icon") { clicks++ } }
        rule.onNodeWithContentDescription("icon").assertExists()
        rule.onNodeWithText("Settings").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun titleBarIconsCallTheirHandlers() {
        rule.setContent {
            Column {
                GcTopBarTitle("Top title")
                GcTitleWithActionIcon(
                    "Title", actionIcon = Res.drawable.edit, menuUsed = true, closeUsed = true,
                    menuClicked = { clicked += "menu" }, backClicked = { clicked += "back" },
                    closeClicked = { clicked += "close" }, actionIconClicked = { clicked += "edit" },
                )
            }
        }
        rule.onNodeWithText("Top title").assertExists()
        rule.onNodeWithText("Title").assertExists()
        // The icons are found by content description and clicked in this order, so the log must
        // list the handlers in the same order.
        for (description in listOf("Menu", "Back", "Close", "Edit")) rule.onNodeWithContentDescription(description).performClick()
        assertEquals(listOf("menu", "back", "close", "edit"), clicked)
    }

    @Test
    fun navBarsMarkTheChosenButtonAndReportClicksInBothOrientations() {
        rule.setContent {
            Column {
                GcNavBar(foregroundColor = Color.Red, navChoice = "B", gcNavButtons = buttons)
                GcVerticalNavBar(foregroundColor = Color.Red, navChoice = "C", gcNavButtons = buttons)
            }
        }
        // Index 0 is the horizontal bar and index 1 the vertical one, since the Column composes
        // them in that order. The bottom-centre pixel of a button is where the chosen button shows
        // the foreground colour.
        fun bottomCentre(label: String, bar: Int) =
            rule.onAllNodesWithText(label)[bar].captureToImage().toPixelMap().let { it[it.width / 2, it.height - 1] }
        assertEquals(Color.Red, bottomCentre("B", 0))
        assertNotEquals(Color.Red, bottomCentre("A", 0))
        assertEquals(Color.Red, bottomCentre("C", 1))
        assertNotEquals(Color.Red, bottomCentre("B", 1))
        // Clicks go to different bars, so the log shows both bars report their button.
        rule.onAllNodesWithText("A")[0].performClick()
        rule.onAllNodesWithText("C")[1].performClick()
        assertEquals(listOf("A", "C"), clicked)
    }
}
