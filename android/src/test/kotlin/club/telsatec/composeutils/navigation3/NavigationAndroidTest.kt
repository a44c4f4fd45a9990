/*
 * Tests GcNavDisplay with the strategy from rememberGcSceneStrategy. Entries are tagged by key
 * name as list, detail, dialog or bottom-sheet panes. The tests check which entries show, how back
 * pops the stack, and the two-pane layout on a wide window.
 */
package club.telsatec.composeutils.navigation3

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A data class, so back stacks compare by name in the assertions.
 */
data class Page(val name: String) : NavKey

@RunWith(RobolectricTestRunner::class)
class NavigationAndroidTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Pane metadata is chosen by key name; any other name gets none and is shown as a lone entry.
     */
    private fun entry(key: Page) = NavEntry(key, metadata = when (key.name) {
        "List" -> GcSceneStrategy.listPane()
        "Detail" -> GcSceneStrategy.detailPane()
        "Dialog" -> GcSceneStrategy.dialogPane()
        "Sheet" -> GcSceneStrategy.bottomSheetPane()
        else -> emptyMap()
    }) { Text(it.name) }

    private fun show(vararg names: String): MutableList<Page> {
        // A snapshot state list, so GcNavDisplay sees pushes and pops; onBack removes the last
        // key.
        val backStack = mutableStateListOf(*names.map(::Page).toTypedArray())
        rule.setContent {
            GcNavDisplay(backStack, onBack = { backStack.removeLastOrNull() }, sceneStrategies = listOf(rememberGcSceneStrategy())) { entry(it) }
        }
        return backStack
    }

    /**
     * Sends a system back through the activity's dispatcher on the UI thread.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun navDisplayShowsTheLastKeyAndPopsOnBack() {
        val backStack = show("A", "B", "C")
        rule.onNodeWithText("C").assertExists()
        rule.onNodeWithText("B").assertDoesNotExist()
        back()
        rule.waitForIdle()
        rule.onNodeWithText("B").assertExists()
        assertEquals(listOf(Page("A"), Page("B")), backStack)
    }

    @Test
    @Config(qualifiers = "w1000dp-h700dp")
    fun listAndDetailShowSideBySideOnAWideWindow() {
        show("List", "Detail")
        rule.onNodeWithText("List").assertExists()
        rule.onNodeWithText("Detail").assertExists()
    }

    @Test
    fun dialogAndBottomSheetShowOverThePreviousEntryAndCloseOnBack() {
        val backStack = show("Home", "Dialog")
        rule.onNodeWithText("Home").assertExists()
        rule.onNodeWithText("Dialog").assertExists()
        back()
        rule.waitForIdle()
        assertEquals(listOf(Page("Home")), backStack)
        // The list is changed on the UI thread, where the display reads it.
        rule.runOnUiThread { backStack.add(Page("Sheet")) }
        rule.waitForIdle()
        rule.onNodeWithText("Sheet").assertExists()
        back()
        // The sheet closes by shrinking away, then hands the back on.
        repeat(10) {
            // Ten steps of 100 ms move the test clock on by one second.
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
        }
        assertEquals(listOf(Page("Home")), backStack)
    }
}
