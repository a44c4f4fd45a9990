package club.telsatec.composeutils

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Generic dialog for displaying a message
 *
 * @param message message to display
 * @param modifier modifier for the button
 * @param title title for the dialog
 * @param buttonText text for the button
 * @param onClick function to call when the button is clicked
 */
@Composable
fun GcGenericDialog(
    message: String,
    modifier: Modifier = Modifier,
    title: String = "",
    buttonText: String = "Ok",
    onClick: () -> Unit = {}
) {
    // The empty dismiss handler ignores back presses and taps outside, so the dialog stays up
    // until the caller stops showing it, normally from onClick.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(
                onClick = { onClick() },
                modifier = modifier.padding(end = 16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = sysButtonBackgroundColor(),
                ),
                shape = MaterialTheme.shapes.small
            ) {
                // The label color comes from sysTextColor() against the sysButtonBackgroundColor()
                // container, so both sides of the button change together.
                Text(text = buttonText, color = sysTextColor())
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) })
}
