/*
 * Shows a modal alert with a title, a message and a single confirm button coloured by
 * sysButtonBackgroundColor and sysTextColor.
 */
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
 * The modifier is applied to the confirm button, with 16dp end padding added, rather than to the
 * dialog itself.
 */
@Composable
fun GcGenericDialog(
    message: String,
    modifier: Modifier = Modifier,
    title: String = "",
    buttonText: String = "Ok",
    onClick: () -> Unit = {}
) {
    // Dismiss requests are ignored, so the dialog stays open until the caller stops composing it.
    AlertDialog(onDismissRequest = {  }, confirmButton = {
        Button(
            onClick = { onClick() },
            modifier = modifier.padding(end = 16.dp),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(containerColor = sysButtonBackgroundColor())
        ) {
            Text(
                text = buttonText,
                color = sysTextColor()
            )
        }
    }, title = {
        Text(text = title)
    }, text = {
        Text(text = message )
    })
}
