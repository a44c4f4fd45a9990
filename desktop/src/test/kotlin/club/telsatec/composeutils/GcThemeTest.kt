/*
 * Checks that GcTheme takes its colours from the light or dark set registered beforehand. The
 * colours must show up in the library's colour getters, in Material's colour scheme and in
 * LocalContentColor. The dark flag is snapshot state, so flipping it recomposes the same content,
 * and the captured list is compared again.
 */
package club.telsatec.composeutils

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class GcThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun themeUsesTheColorsSetForEachMode() {
        var dark by mutableStateOf(false)
        var seen = emptyList<Any>()
        rule.setContent {
            // The arguments are positional. By the expected lists, the first is the foreground,
            // the second the background, the fourth the border and the sixth the text colour.
            setLightThemeColors(Color.Red, Color.Yellow, Color.Gray, Color.Cyan, Color.Black, Color.Green, Color.White)
            setDarkThemeColors(Color.White, Color.Blue, Color.Gray, Color.Cyan, Color.Black, Color.Magenta, Color.Black)
            GcTheme(darkTheme = dark) {
                seen = listOf(
                    isDark(), sysBackgroundColor(), sysTextColor(), sysForegroundColor(), sysBorderColor(),
                    MaterialTheme.colorScheme.background, MaterialTheme.colorScheme.primary, LocalContentColor.current,
                )
            }
        }
        rule.waitForIdle()
        assertEquals(listOf(false, Color.Yellow, Color.Green, Color.Red, Color.Gray, Color.Yellow, Color.Green, Color.Green), seen)
        dark = true
        rule.waitForIdle()
        // In dark mode the border is expected as DarkGray, not the Gray passed to
        // setDarkThemeColors.
        assertEquals(listOf(true, Color.Blue, Color.Magenta, Color.White, Color.DarkGray, Color.Blue, Color.Magenta, Color.Magenta), seen)
    }
}
