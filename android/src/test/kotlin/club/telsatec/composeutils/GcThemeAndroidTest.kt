/*
 * Checks that under the night resource qualifier, calling resetDarkMode(false) and then
 * gCresetDarkMode with the application context leaves isDark() reporting true inside a
 * composition.
 */
package club.telsatec.composeutils

import androidx.compose.ui.test.junit4.createComposeRule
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
    @Config(qualifiers = "night")
    @Suppress("DEPRECATION")
    fun resetDarkModeFollowsNightQualifier() {
        resetDarkMode(false)
        gCresetDarkMode(ApplicationProvider.getApplicationContext())
        var dark: Boolean? = null
        // The value is captured during composition and read after waitForIdle.
        rule.setContent { dark = isDark() }
        rule.waitForIdle()
        assertEquals(true, dark)
    }
}
