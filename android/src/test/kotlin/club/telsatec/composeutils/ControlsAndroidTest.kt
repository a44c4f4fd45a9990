/*
 * Robolectric tests that render shared controls and check captured pixels. Under the dark theme
 * GcE2eBox shows its content over a dark image, and it falls back to the light drawable when no
 * dark one is given. GcInitialEffect runs its block once across a recomposition and a saved-state
 * restore.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import club.telsatec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ControlsAndroidTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun e2eBoxShowsContentOverTheDarkImage() {
        rule.setContent {
            GcTheme(darkTheme = true) {
                Box(Modifier.size(300.dp, 400.dp).testTag("box")) {
                    GcE2eBox(defaultImages = true) { Text("inside") }
                }
            }
        }
        rule.onNodeWithText("inside").assertExists()
        val pixels = rule.onNodeWithTag("box").captureToImage().toPixelMap()
        // Samples the horizontal centre at 224/400 of the height, the same spot in the 300 by 400
        // dp box at any density; for a 400 px tall capture that is row 224.
        val centre = pixels[pixels.width / 2, pixels.height * 224 / 400]
        val dark = Color(0xFF0D1B3E)
        // Colours match when the summed red, green and blue differences stay under 0.1.
        assertTrue("$centre", abs(centre.red - dark.red) + abs(centre.green - dark.green) + abs(centre.blue - dark.blue) < 0.1f)
    }

    @Test
    fun e2eBoxShowsTheLightDrawableInTheDarkWhenItHasNoDarkOne() {
        rule.setContent {
            GcTheme(darkTheme = true) {
                Box(Modifier.size(300.dp, 400.dp).testTag("box")) { GcE2eBox(imageResource = R.drawable.telsatec_icon) {} }
            }
        }
        val pixels = rule.onNodeWithTag("box").captureToImage().toPixelMap()
        val centre = pixels[pixels.width / 2, pixels.height * 224 / 400]
        // Only a drawable resource is given, yet the dark theme still shows it; the centre must be
        // mostly blue with little red.
        assertTrue("$centre", centre.blue > 0.75f && centre.red < 0.25f)
    }

    @Test
    fun initialEffectRunsOnceAcrossRecompositionAndRecreation() {
        var runs = 0
        var other by mutableStateOf(0)
        val restoration = StateRestorationTester(rule)
        restoration.setContent {
            // Reading other makes this content recompose when it changes to 1.
            Text("$other")
            GcInitialEffect { runs++ }
        }
        rule.waitForIdle()
        other = 1
        rule.waitForIdle()
        // Disposes the content and rebuilds it from its saved state, as after activity recreation;
        // runs must still be 1.
        restoration.emulateSavedInstanceStateRestore()
        rule.waitForIdle()
        assertEquals(1, runs)
    }
}
