/*
 * Desktop example app that opens one window titled with the library version. The window shows the
 * library theme, a top-bar title, three filter buttons sharing one selection, the chosen label and
 * a banner. The selection lives in remembered state. A click writes the button's label into that
 * state, which recomposes the buttons and the "Chosen" text.
 */
package club.telsatec.example

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import club.telsatec.TELSATEC_UTILS_VERSION
import club.telsatec.composeutils.GcBanner
import club.telsatec.composeutils.GcFilterButton
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.GcTheme
import club.telsatec.composeutils.scaffold.GcTopBarTitle

/** The library's example: a window with its theme and some of its controls. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "composeutils $TELSATEC_UTILS_VERSION") {
        GcTheme(darkTheme = false) {
            Column(Modifier.fillMaxSize().padding(GcSpacing.Large)) {
                GcTopBarTitle("composeutils $TELSATEC_UTILS_VERSION")
                // Starts at "Theme", the first label, so one button matches the selection from the
                // first frame.
                var filter by remember { mutableStateOf("Theme") }
                Row(Modifier.padding(GcSpacing.Standard)) {
                    for (label in listOf("Theme", "Controls", "Images")) {
                        // Each button is handed the current selection to compare with its own
                        // label, and its callback stores the label that was clicked.
                        GcFilterButton(label, filter, Modifier.padding(GcSpacing.XSmall)) { filter = it }
                    }
                }
                Text("Chosen: $filter")
                GcBanner(text = "GcBanner draws its text over the parchment image.")
            }
        }
    }
}
