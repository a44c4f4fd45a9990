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
 * A generic dialog for displaying messages.
 *
 * @param message The message to display in the dialog.
 * @param modifier The modifier to be applied to the confirmation button.
 * @param title The title of the dialog. Optional, defaults to an empty string.
 * @param buttonText The text for the confirmation button. Optional, defaults to "Ok".
 * @param onClick The action to perform when the confirmation button is clicked. Optional, defaults to an empty block.
 */
@Composable
fun GcGenericDialog(
    message: String,
    modifier: Modifier = Modifier,
    title: String = "",
    buttonText: String = "Ok",
    onClick: () -> Unit = {},
) {
    // Dismiss requests such as back press or an outside tap do nothing, so the dialog stays until
    // the caller stops composing it. The title slot is always passed, so an empty title still
    // renders an empty Text.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = { onClick() },
                modifier = modifier.padding(end = 16.dp),
                enabled = true,
                shape = MaterialTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(containerColor = sysButtonBackgroundColor()),
            ) {
                // The label colour comes from sysTextColor so it is set together with the
                // sysButtonBackgroundColor container.
                Text(text = buttonText, color = sysTextColor())
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
    )
}
