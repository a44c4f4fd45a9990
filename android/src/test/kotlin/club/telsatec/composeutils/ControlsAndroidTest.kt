package club.telsatec.composeutils

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControlsAndroidTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun initialEffectRunsOnceAcrossRecompositionAndRecreation() {
        var runs = 0
        var other by mutableStateOf(0)
        val restoration = StateRestorationTester(rule)
        restoration.setContent {
            Text("$other")
            GcInitialEffect { runs++ }
        }
        rule.waitForIdle()
        other = 1
        rule.waitForIdle()
        restoration.emulateSavedInstanceStateRestore()
        rule.waitForIdle()
        assertEquals(1, runs)
    }
}
