/*
 * A full-screen note editor with the title in the top bar, one text field in the body and Cancel,
 * Undo and Save buttons at the bottom. The edited text lives in a remembered state seeded from the
 * text parameter. The field writes each change into that state, Save passes its current value to
 * onSave, Undo resets it to the parameter, and Cancel only calls onCancel. Custom field colors are
 * used only in dark theme.
 */
package club.telsatec.composeutils.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.isDark
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysForegroundColor

@Composable
fun GcNotesEditor(
    title: String,
    text: String,
    onSave: (String) -> Unit,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = {},
) {
    // remember has no key, so a new text argument on recomposition does not replace what is being
    // edited; only Undo reads the current parameter.
    val noteEditorText = remember {
        mutableStateOf(text)
    }

    val colorBackground = sysBackgroundColor()
    val colorForeground = sysForegroundColor()
    val titleColorText = sysForegroundColor()

    // In light theme the Material default colors are used, so the field's container does not take
    // colorBackground there.
    val colors = if (isDark())
        TextFieldDefaults.colors(
            focusedTextColor = colorForeground,
            unfocusedTextColor = colorForeground,
            focusedContainerColor = colorBackground,
            unfocusedContainerColor = colorBackground
        )
    else
        TextFieldDefaults.colors()

    // Scaffold hands the space taken by the top and bottom bars to the content lambda as it, which
    // the inner Column applies as padding.
    Scaffold(modifier = modifier, topBar = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                title, modifier = Modifier
                    .padding(4.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                color = titleColorText,
                fontSize = 24.sp
            )
        }
    }, bottomBar = {
        ButtonRow(
            { onSave(noteEditorText.value) },
            // Undo restores the text the editor was opened with
            { noteEditorText.value = text },
            onCancel, modifier = Modifier.fillMaxWidth()
        )
    }) {
        // The Box fills the whole content area without that padding, so colorBackground also shows
        // where the bars sit, while the field below stays inset between them.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorBackground)) {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth()
            ) {
                // The field shows only what is in noteEditorText, so onValueChange must write each
                // edit back or typed characters would not appear.
                TextField(
                    value = noteEditorText.value,
                    onValueChange = { newText -> noteEditorText.value = newText },
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    colors = colors
                )
            }
        }
    }
}

/**
 * The parameters run save, undo, cancel, but the buttons are laid out cancel, undo, save from left
 * to right; each has weight 1f, so they split the width into equal thirds.
 */
@Composable
private fun ButtonRow(
    saveClicked: () -> Unit, undoClicked: () -> Unit, cancelClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Button(cancelClicked, modifier = Modifier
            .weight(1f)
            .padding(8.dp)) {
            // The icon has no content description because the Text beside it already names the
            // action.
            Icon(imageVector = Icons.Filled.Cancel, contentDescription = null)
            Text(text = "Cancel")
        }
        Button(undoClicked, modifier = Modifier
            .weight(1f)
            .padding(8.dp)) {
            Icon(imageVector = Icons.Default.Backspace, contentDescription = null)
            Text(text = "Undo")
        }
        Button(saveClicked, modifier = Modifier
            .weight(1f)
            .padding(8.dp)) {
            Icon(imageVector = Icons.Filled.Save, contentDescription = null)
            Text(text = "Save")
        }
    }
}
