package club.telsatec.example

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import club.telsatec.TELSATEC_UTILS_VERSION
import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.GcTheme

/** The library's example: a window with its theme and some of its controls. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "composeutils $TELSATEC_UTILS_VERSION") {
        GcTheme(darkTheme = false) {
            Column(Modifier.fillMaxSize().padding(GcSpacing.Large)) {
                Text("composeutils $TELSATEC_UTILS_VERSION: GcTheme")
            }
        }
    }
}
