/*
 * Tests for the navigation3 helpers: GcNavDisplay showing and popping a back stack, transitions
 * chosen by entry metadata, and the back-stack trimming extensions. They also cover
 * GcSceneStrategy choosing list-detail, three-pane, dialog and bottom-sheet scenes by window size,
 * the resizable two-pane slider, and the window-size checks. Entries are built from Screen keys,
 * with metadata from GcSceneStrategy's pane and transition helpers. Scenes are checked either by
 * calling calculateScene directly or by which entry texts exist after composition. Several tests
 * run in a sized desktop window so that the remembered strategy and the size checks see that
 * window size.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.SceneStrategyScope
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.window.core.layout.WindowSizeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/**
 * The key type for every test. Its name is both the entry's text and the value that pane switches
 * on.
 */
data class Screen(val name: String) : NavKey

class NavigationTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Builds an entry that shows its key's name as text, so the texts in the tree show which
     * entries are on screen.
     */
    private fun entry(key: Screen, metadata: Map<String, Any> = emptyMap()) = NavEntry(key, metadata = metadata) { Text(it.name) }

    /**
     * Gives List, Detail and Extra their pane metadata, passing threePanes to the list only. Other
     * names get no metadata.
     */
    private fun pane(key: Screen, threePanes: Boolean = true) = entry(key, when (key.name) {
        "List" -> GcSceneStrategy.listPane(useThreePanes = threePanes)
        "Detail" -> GcSceneStrategy.detailPane()
        "Extra" -> GcSceneStrategy.extraPane()
        else -> emptyMap()
    })

    @Test
    fun navDisplayShowsTheLastKeyAndPopsOnBack() {
        val backStack = mutableStateListOf(Screen("A"), Screen("B"), Screen("C"))
        // A direct input, registered with the composition's dispatcher, lets the test send a
        // completed back gesture that ends in onBack.
        val back = DirectNavigationEventInput()
        rule.setContent {
            val dispatcher = LocalNavigationEventDispatcherOwner.current!!.navigationEventDispatcher
            // The input is added while the composition lives and removed when it is disposed.
            DisposableEffect(dispatcher) {
                dispatcher.addInput(back)
                onDispose { dispatcher.removeInput(back) }
            }
            GcNavDisplay(backStack, onBack = { backStack.removeLastOrNull() }) { entry(it) }
        }
        rule.onNodeWithText("C").assertExists()
        rule.onNodeWithText("B").assertDoesNotExist()
        // The back event is sent once idle. onBack pops C, so B becomes the shown entry.
        rule.runOnIdle { back.backCompleted() }
        rule.waitForIdle()
        rule.onNodeWithText("B").assertExists()
        rule.onNodeWithText("C").assertDoesNotExist()
    }

    @Test
    fun entryMetadataChoosesTheTransition() {
        val backStack = mutableStateListOf(Screen("A"))
        rule.setContent {
            GcNavDisplay(backStack, onBack = {}) {
                // B gets no transition and every other key gets a slide, so the change into B is
                // immediate and the change into C is animated.
                entry(it, if (it.name == "B") GcSceneStrategy.noTransition() else GcSceneStrategy.slideTransition())
            }
        }
        // With auto advance off, the clock moves only when the test advances it, so states partway
        // through a transition can be observed.
        rule.mainClock.autoAdvance = false
        backStack.add(Screen("B"))
        rule.mainClock.advanceTimeByFrame()
        rule.mainClock.advanceTimeByFrame()
        // B has no transition: A is gone at once; C slides in over 1000 ms while B slides out.
        rule.onNodeWithText("A").assertDoesNotExist()
        backStack.add(Screen("C"))
        // Halfway into the 1000 ms slide B still exists. After 1500 ms in total it is gone and
        // only C remains.
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("B").assertExists()
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("B").assertDoesNotExist()
        rule.onNodeWithText("C").assertExists()
    }

    @Test
    fun backStackHelpersTrimAsNamed() {
        val (a, b, c, d, e) = listOf("A", "B", "C", "D", "E").map(::Screen)
        val stack = mutableListOf(a, b, c, d)
        // Exclusive: b is kept, everything after it is dropped and e is added, so [a, b, c, d]
        // becomes [a, b, e].
        stack.removeUpToExclusiveAndAdd(b, e)
        assertEquals(listOf(a, b, e), stack)
        // Inclusive: b and everything after it are dropped and c is added, so [a, b, e] becomes
        // [a, c]. removeUpToInclusive(c) then leaves [a].
        stack.removeUpToInclusiveAndAdd(b, c)
        assertEquals(listOf(a, c), stack)
        stack.removeUpToInclusive(c)
        assertEquals(listOf(a), stack)
        val panes = mutableListOf(a, b, c, d)
        // Starting from [a, b, c, d], trimming to c with a DETAIL pane at 1 leaves [a, b, c].
        // Trimming again with an EXTRA pane at 3 empties the list.
        panes.removeUpToInclusivePanes(c, GcAdaptiveInfo(type = GcPaneType.DETAIL, pane = 1))
        assertEquals(listOf(a, b, c), panes)
        panes.removeUpToInclusivePanes(c, GcAdaptiveInfo(type = GcPaneType.EXTRA, pane = 3))
        assertEquals(emptyList<Screen>(), panes)
    }

    @Test
    fun listAndDetailShowSideBySideOnlyOnAWideWindow() {
        // Both strategies share one processor. At 1000 dp wide the list and detail give a
        // TwoPaneScene, while at 400 dp the strategy returns null.
        val iproc = SceneStrategyIntentProcessor()
        val wide = GcSceneStrategy<Screen>(WindowSizeClass(1000, 800), iproc)
        val narrow = GcSceneStrategy<Screen>(WindowSizeClass(400, 800), iproc)
        val entries = listOf(entry(Screen("List"), GcSceneStrategy.listPane()), entry(Screen("Detail"), GcSceneStrategy.detailPane()))
        assertTrue(with(wide) { SceneStrategyScope<Screen>().calculateScene(entries) } is TwoPaneScene)
        assertNull(with(narrow) { SceneStrategyScope<Screen>().calculateScene(entries) })
        // The strategy is kept in state, so swapping in the narrow one recomposes the display,
        // which then shows only the top entry, Detail.
        var strategy by mutableStateOf(wide)
        rule.setContent {
            GcNavDisplay(listOf(Screen("List"), Screen("Detail")), onBack = {}, sceneStrategies = listOf(strategy)) {
                entry(it, if (it.name == "List") GcSceneStrategy.listPane() else GcSceneStrategy.detailPane())
            }
        }
        rule.onNodeWithText("List").assertExists()
        rule.onNodeWithText("Detail").assertExists()
        strategy = narrow
        rule.waitForIdle()
        rule.onNodeWithText("List").assertDoesNotExist()
        rule.onNodeWithText("Detail").assertExists()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aMediumWindowShowsThePushedDetailAndBackShowsTheList() = runDesktopComposeUiTest(700, 800) {
        val backStack = mutableStateListOf(Screen("Home"), Screen("List"), Screen("Detail"))
        // The list has a placeholder, so its two-pane scene stays when the detail is popped and steps back to it.
        val list = GcSceneStrategy.listPane(placeholder = { Text("Pick one") })
        setContent {
            GcNavDisplay(backStack, onBack = {}, sceneStrategy = rememberGcSceneStrategy()) { if (it.name == "List") entry(it, list) else pane(it) }
        }
        waitForIdle()
        onNodeWithText("Detail").assertIsDisplayed()
        onNodeWithText("List").assertDoesNotExist()
        backStack.removeLast()
        // Advances 500 ms so the pop transition can finish before the list is checked.
        mainClock.advanceTimeBy(500)
        waitForIdle()
        onNodeWithText("List").assertIsDisplayed()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun threePanesShowSideBySideUnlessTheListSaysNot() = runDesktopComposeUiTest(1400, 800) {
        val keys = listOf(Screen("List"), Screen("Detail"), Screen("Extra"))
        val strategy = GcSceneStrategy<Screen>(WindowSizeClass(1400, 800), SceneStrategyIntentProcessor())
        // With useThreePanes false on the list, the three entries still give only a TwoPaneScene
        // at 1400 dp. With the default used by pane, all three show side by side.
        assertTrue(with(strategy) { SceneStrategyScope<Screen>().calculateScene(keys.map { pane(it, threePanes = false) }) } is TwoPaneScene)
        setContent {
            GcNavDisplay(keys, onBack = {}, sceneStrategy = rememberGcSceneStrategy()) { pane(it) }
        }
        waitForIdle()
        for (name in listOf("List", "Detail", "Extra")) onNodeWithText(name).assertIsDisplayed()
    }

    @Test
    fun dialogAndBottomSheetShowOverThePreviousEntryAndClose() {
        val backStack = mutableStateListOf(Screen("Home"), Screen("Dialog"))
        // A 400 dp wide strategy, over which the dialog and sheet are drawn on top of Home.
        val strategy = GcSceneStrategy<Screen>(WindowSizeClass(400, 800), SceneStrategyIntentProcessor())
        rule.setContent {
            Box(Modifier.size(400.dp, 800.dp)) {
                GcNavDisplay(backStack, onBack = { backStack.removeLastOrNull() }, sceneStrategies = listOf(strategy)) {
                    entry(it, when (it.name) {
                        "Dialog" -> GcSceneStrategy.dialogPane()
                        "Sheet" -> GcSceneStrategy.bottomSheetPane()
                        else -> emptyMap()
                    })
                }
            }
        }
        rule.onNodeWithText("Home").assertExists()
        rule.onNodeWithText("Dialog").assertExists()
        // A click at the top-left corner, outside the dialog, dismisses it through onBack, which
        // leaves only Home.
        rule.onRoot().performTouchInput { click(Offset(10f, 10f)) }
        rule.waitForIdle()
        assertEquals(listOf(Screen("Home")), backStack.toList())
        backStack.add(Screen("Sheet"))
        rule.waitForIdle()
        rule.onNodeWithText("Home").assertExists()
        rule.onNodeWithText("Sheet").assertExists()
        rule.onRoot().performTouchInput { click(Offset(10f, 10f)) }
        // The sheet is dismissed the same way, but may close over several frames, so the test
        // polls up to 5000 ms.
        rule.waitUntil(5_000) { backStack.size == 1 }
    }

    @Test
    fun aSheetMadeFullStaysFullAfterAShortScrollDownInItsContent() {
        val strategy = GcSceneStrategy<Screen>(WindowSizeClass(400, 800), SceneStrategyIntentProcessor())
        rule.setContent {
            Box(Modifier.size(400.dp, 800.dp)) {
                GcNavDisplay(listOf(Screen("Home"), Screen("Sheet")), onBack = {}, sceneStrategies = listOf(strategy)) {
                    if (it.name == "Home") entry(it)
                    else NavEntry(it, metadata = GcSceneStrategy.bottomSheetPane()) { LazyColumn(Modifier.testTag("rows")) { items(40) { row -> Text("row $row") } } }
                }
            }
        }
        rule.waitForIdle()
        val rows = rule.onNodeWithTag("rows", useUnmergedTree = true)
        // The content's top while the sheet is partial, used to find the handle and to measure
        // later moves.
        val partialTop = rows.fetchSemanticsNode().boundsInRoot.top
        // The handle above the content steps the sheet from PARTIAL to FULL.
        rule.onRoot().performTouchInput { click(Offset(centerX, partialTop - 28.dp.toPx())) }
        rule.waitForIdle()
        val fullTop = rows.fetchSemanticsNode().boundsInRoot.top
        assertTrue("$fullTop", fullTop < partialTop)
        // The fling after a short scroll down snaps by the sheet's current height, so it stays FULL.
        rows.performTouchInput { swipeDown(top + 10f, top + 10f + 60.dp.toPx()) }
        rule.waitForIdle()
        val top = rows.fetchSemanticsNode().boundsInRoot.top
        // After the short scroll down the sheet must stay nearer the full position, so its top
        // must be above the midpoint between full and partial.
        assertTrue("$top", top < (fullTop + partialTop) / 2)
    }

    @Test
    fun draggingTheSliderSavesItsPosition() {
        val iproc = SceneStrategyIntentProcessor()
        var saved: SceneStrategyState? = null
        // A resizable two-pane scene. The slider may range from 20% to 80% of the width, and the
        // left pane starts at 30%.
        val scene = TwoPaneScene(
            Screen("List"), emptyList(), entry(Screen("List")), entry(Screen("Detail")), resizeable = true,
            sliderMinPercent = 0.2f, sliderMaxPercent = 0.8f, leftPercent = 0.3f, iproc = iproc,
        )
        rule.setContent {
            Box(Modifier.requiredSize(500.dp, 300.dp)) { scene.content() }
            // The processor's state is collected inside composition, so saved follows each saved
            // slider position.
            saved = iproc.collectState(SceneStrategyState.Saved()).value
        }
        rule.waitForIdle()
        // 30% of the 500 dp box gives a saved left position of 150 dp.
        assertEquals(SceneStrategyState.Saved(150.dp), saved)
        rule.onRoot().performTouchInput {
            val y = centerY
            // The drag starts at the box's left edge plus 154 dp, just right of the 150 dp split,
            // and moves 100 dp right over 500 ms.
            val start = Offset(centerX - 250.dp.toPx() + 154.dp.toPx(), y)
            swipe(start, start + Offset(100.dp.toPx(), 0f), 500)
        }
        rule.waitForIdle()
        val left = (saved as SceneStrategyState.Saved).leftSliderPos
        // A 100 dp drag from 150 dp can reach at most 250 dp. More than 200 dp is accepted.
        assertTrue("$left", left > 200.dp && left <= 250.dp)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun sizeChecksAnswerForTheWindowSize() = runDesktopComposeUiTest(1300, 700) {
        val seen = mutableListOf<Boolean>()
        setContent {
            // Cleared on every composition, so the list holds only the latest run's four answers.
            seen.clear()
            seen += listOf(isExpandedScreenDevice(), isMediumScreenDevice())
            Box(Modifier.requiredSize(1300.dp, 900.dp)) { seen += isLargeScreenDevice() }
            Box(Modifier.requiredSize(500.dp, 700.dp)) { seen += isNotSmallScreenDevice() }
        }
        waitForIdle()
        assertEquals(listOf(true, true, true, false), seen)
    }
}
