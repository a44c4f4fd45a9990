package club.telsatec.composeutils

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GcThemeAndroidTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun themedTextGetsTheDarkColors() {
        var seen = emptyList<Any>()
        rule.setContent {
            setDarkThemeColors(Color.White, Color.Blue, Color.Gray, Color.Cyan, Color.Black, Color.Magenta, Color.Black)
            GcTheme(darkTheme = true) {
                Text("themed")
                seen = listOf(isDark(), sysTextColor(), MaterialTheme.colorScheme.background)
            }
        }
        rule.onNodeWithText("themed").assertExists()
        assertEquals(listOf(true, Color.Magenta, Color.Blue), seen)
    }

    @Test
    @Config(qualifiers = "night")
    fun resetDarkModeFollowsNightQualifier() {
        resetDarkMode(false)
        assertEquals(true, darkAfterReset())
    }

    @Test
    fun resetDarkModeWithoutNightIsLight() {
        resetDarkMode(true)
        assertEquals(false, darkAfterReset())
    }

    @Suppress("DEPRECATION")
    private fun darkAfterReset(): Boolean {
        gCresetDarkMode(ApplicationProvider.getApplicationContext())
        var dark: Boolean? = null
        rule.setContent { dark = isDark() }
        rule.waitForIdle()
        return dark!!
    }
}
