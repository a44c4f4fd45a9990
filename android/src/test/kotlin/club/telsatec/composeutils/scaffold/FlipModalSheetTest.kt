/*
 * Checks that FlipModalSheet toggles a modal bottom sheet held by GcScaffold: the first call shows
 * a hidden sheet and its content, and the second hides it again.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlipModalSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun flipShowsAHiddenSheetAndHidesAShownOne() {
        lateinit var sheet: SheetState
        lateinit var scope: CoroutineScope
        rule.setContent {
            // The sheet state and a coroutine scope are captured from composition, because
            // FlipModalSheet suspends and must be launched in a scope.
            sheet = initialModalBottomSheetState()
            scope = rememberCoroutineScope()
            GcScaffold(modalBottomSheetState = sheet, sheetContent = { Text("Sheet") }) { Text("Content") }
        }
        // Launched once the UI is idle; waitForIdle then lets the sheet settle and recompose
        // before the checks.
        rule.runOnIdle { scope.launch { FlipModalSheet(sheet) } }
        rule.waitForIdle()
        assertEquals(true, sheet.isVisible)
        rule.onNodeWithText("Sheet").assertExists()
        rule.runOnIdle { scope.launch { FlipModalSheet(sheet) } }
        rule.waitForIdle()
        assertEquals(false, sheet.isVisible)
        rule.onNodeWithText("Sheet").assertDoesNotExist()
    }
}
