/*
 * Compose UI tests on desktop for the library's controls. They cover the speech bubble, the
 * edge-to-edge box, banner, grouped cards, filter button, dialog, slider, dotted divider, the size
 * helpers, screen size, link detection and markdown. Most tests set the content and then check
 * either semantics nodes found by text or tag, or single pixels of a captured image. Pixel
 * positions are computed in dp and multiplied by the density. Some tests also read global flags,
 * or values captured inside composition, after the UI is idle.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ControlsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun bubbleDrawsItsContentAndItsPointerBesideItsCorner() {
        // One bubble per side, each drawn in its own tagged box with 20 dp padding.
        val corners = listOf(Corner.BOTTOM_LEFT, Corner.BOTTOM_RIGHT)
        rule.setContent {
            Column {
                for (corner in corners) Box(Modifier.testTag(corner.name).padding(20.dp)) {
                    GcBubbleComment(alpha = 1f, corner = corner, backgroundcolor = Color.Blue) { Box(Modifier.size(60.dp, 30.dp)) { Text("hello") } }
                }
            }
        }
        rule.onAllNodesWithText("hello").assertCountEquals(2)
        // The 10 dp pointer lies outside the bubble, beside the bottom of the chosen side, in the bubble's colour.
        for ((corner, x) in corners.zip(listOf(17, 82))) {
            val pixels = rule.onNodeWithTag(corner.name).captureToImage().toPixelMap()
            // Dp positions are multiplied by the density to get pixel indexes in the captured
            // image.
            assertEquals(corner.name, Color.Blue, pixels[(x * rule.density.density).toInt(), (42 * rule.density.density).toInt()])
        }
    }

    @Test
    fun e2eBoxShowsContentOverTheDarkImageAndSetsTheSizeFlags() {
        // Compact mode is cleared first, so the assertion at the end shows that GcE2eBox set it
        // again. For the 300 × 400 dp box it expects compact and not tablet.
        setCompactMode(false)
        rule.setContent {
            GcTheme(darkTheme = true) {
                Box(Modifier.size(300.dp, 400.dp).testTag("box")) {
                    GcE2eBox(defaultImages = true) { Text("inside") }
                }
            }
        }
        rule.onNodeWithText("inside").assertExists()
        val pixels = rule.onNodeWithTag("box").captureToImage().toPixelMap()
        // Sampled at the horizontal centre and 224/400 of the height, where the dark default image
        // is expected rather than the text.
        assertEquals(Color(0xFF0D1B3E), pixels[pixels.width / 2, pixels.height * 224 / 400])
        assertEquals(true to false, isSystemCompact() to isSystemAtablet())
    }

    @Test
    fun bannerShowsItsText() {
        rule.setContent { GcBanner(text = "Welcome aboard") }
        rule.onNodeWithText("Welcome aboard").assertExists()
    }

    @Test
    fun cardsOfOneGroupTakeTheTallestHeight() {
        rule.setContent {
            // Both cards share this state, which is how a group agrees on one height.
            val group = remember { mutableStateOf(0) }
            Column {
                GcCard(Modifier.testTag("short"), group) { Box(it.height(40.dp)) }
                GcCard(Modifier.testTag("tall"), group) { Box(it.height(120.dp)) }
            }
        }
        // Waiting lets the cards settle their shared height. The 40 dp card must end up as tall as
        // the 120 dp one.
        rule.waitForIdle()
        val short = rule.onNodeWithTag("short").fetchSemanticsNode().size.height
        val tall = rule.onNodeWithTag("tall").fetchSemanticsNode().size.height
        assertEquals(tall, short)
    }

    @Test
    fun filterButtonReportsItsLabel() {
        var clicked = ""
        // The selection differs from the label, so the result shows that the callback receives the
        // button's own label.
        rule.setContent { GcFilterButton("Books", selection = "Films") { clicked = it } }
        rule.onNodeWithText("Books").performClick()
        assertEquals("Books", clicked)
    }

    @Test
    fun dialogButtonCallsOnClick() {
        var clicks = 0
        // The trailing lambda is the button's click handler and should run once per click.
        rule.setContent { GcGenericDialog("Saved", title = "Notes", buttonText = "Close") { clicks++ } }
        rule.onNodeWithText("Saved").assertExists()
        rule.onNodeWithText("Close").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun sliderFillsWhileTouchedOrSelected() {
        rule.setContent {
            GcTheme(darkTheme = false) {
                Column {
                    Box(Modifier.size(8.dp, 100.dp).testTag("free")) { GcSlider() }
                    Box(Modifier.size(8.dp, 100.dp).testTag("selected")) { GcSlider(selected = true) }
                }
            }
        }
        // Reads the pixel at the centre of a slider's tagged box.
        fun centre(tag: String) = rule.onNodeWithTag(tag).captureToImage().toPixelMap().let { it[it.width / 2, it.height / 2] }
        assertEquals(Color.LightGray, centre("selected"))
        assertEquals(Color.White, centre("free"))
        // Pressing without releasing must turn the free slider the grey of the selected one, and
        // releasing must turn it back to white.
        rule.onNodeWithTag("free").performTouchInput { down(center) }
        assertEquals(Color.LightGray, centre("free"))
        rule.onNodeWithTag("free").performTouchInput { up() }
        assertEquals(Color.White, centre("free"))
    }

    @Test
    fun dottedDividerDrawsDotsAndGaps() {
        rule.setContent {
            Box(Modifier.size(40.dp, 2.dp).testTag("dots")) {
                GcDottedLineDivider(orientation = GcDividerOrientation.Horizontal, color = Color.Red, thickness = 2.dp, dotInterval = 4.dp, dotLength = 2.dp)
            }
        }
        val pixels = rule.onNodeWithTag("dots").captureToImage().toPixelMap()
        val row = (0 until pixels.width).map { pixels[it, 0] == Color.Red }
        // The check is loose: the top row needs at least 10 red pixels and at least 10 that are
        // not red, so the line is neither empty nor solid.
        assertTrue(row.count { it } in 10 until pixels.width - 10)
    }

    @Test
    fun sizeHelpersClassifyLandscapePortraitAndSquare() {
        val seen = mutableMapOf<String, List<Boolean>>()
        rule.setContent {
            Box {
                // Three boxes: 600 × 300 landscape, 300 × 600 portrait and 300 × 300 square.
                for ((name, w, h) in listOf(Triple("landscape", 600, 300), Triple("portrait", 300, 600), Triple("square", 300, 300))) {
                    BoxWithConstraints(Modifier.requiredSize(w.dp, h.dp)) {
                        // The values are captured inside each BoxWithConstraints, so the helpers
                        // answer for that box's constraints. The order is landscape, portrait,
                        // square, landscape-or-square, compact.
                        seen[name] = listOf(isLandscape(), isPortrait(), isSquare(), isLandscapeOrSquare(), isCompact())
                    }
                }
            }
        }
        rule.waitForIdle()
        // isCompact is expected true for both 300 dp by 600 dp boxes and false for the 300 × 300
        // square.
        assertEquals(listOf(true, false, false, true, true), seen["landscape"])
        assertEquals(listOf(false, true, false, false, true), seen["portrait"])
        assertEquals(listOf(false, false, true, true, false), seen["square"])
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun screenSizeComesFromTheWindow() = runDesktopComposeUiTest(800, 600) {
        var seen = emptyList<Any>()
        // From the 800 × 600 window, width and height must come out as 800 dp and 600 dp, and
        // landscape must hold because the width is larger.
        setContent { seen = listOf(getScreenWidth(), getScreenHeight(), 30.toDp(), isSystemInLandscape()) }
        waitForIdle()
        assertEquals(listOf(800.dp, 600.dp, 30.dp, true), seen)
    }

    @Test
    fun linksAreFoundInText() {
        val text = "docs at https://example.org/a now"
        assertEquals("https://example.org/a", getLinkFromText(text))
        // When no link is found, the function returns an empty string rather than null.
        assertEquals("", getLinkFromText("no link here"))
        var styled: AnnotatedString? = null
        rule.setContent { styled = textWithLinks(text) }
        rule.waitForIdle()
        // Exactly one span style is expected, and its range must cover the URL and nothing else.
        val span = styled!!.spanStyles.single()
        assertEquals("https://example.org/a", text.substring(span.start, span.end))
    }

    @Test
    fun markdownRendersAHeadingAndATable() {
        rule.setContent { GcMarkdown("# Title\n\n| Name | Age |\n|------|-----|\n| Ann | 31 |\n") }
        // Polls for up to 5000 ms, since the markdown may appear only after later frames.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Title").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Title").assertExists()
        // Table cells are matched by substring, so the test does not depend on how the cell text
        // is split across nodes.
        rule.onNodeWithText("Ann", substring = true).assertExists()
        rule.onNodeWithText("Age", substring = true).assertExists()
    }
}
