/*
 * Builds a navigation scene that draws one entry across the whole screen and floats a second entry
 * above it in a bordered dialog surface. The scene reports both entries. Pressing system back or
 * tapping anywhere outside the dialog calls onBack, while taps on the dialog itself are absorbed.
 * The constructor flags control system-bar insets, the scrim tint, and the dialogBackButton value
 * handed to each entry's LocalVariables wrapper.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

import club.telsatec.composeutils.BackHandler
import club.telsatec.composeutils.isDark
import club.telsatec.composeutils.sysBackgroundColor
import club.telsatec.composeutils.sysForegroundColor
import club.telsatec.composeutils.sysScrimColor

internal class DialogPaneScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    val onBack: () -> Unit,
    val bottomEntry: NavEntry<T>,
    val dialogEntry: NavEntry<T>,
    val applyE2ePaddings: Boolean = false,
    val dialogBackButton: Boolean = true,
    val scrim: Boolean = true
) : Scene<T> {
    /**
     * Bottom entry first, dialog second, matching the order in which content stacks them.
     */
    override val entries = listOf(bottomEntry, dialogEntry)

    override val content: @Composable (() -> Unit) = {

        val backgroundMod = Modifier
            .fillMaxSize().background(sysBackgroundColor())
        val rootMod = if (applyE2ePaddings) {
            backgroundMod
                .displayCutoutPadding()
                .statusBarsPadding()
                .systemBarsPadding()
        } else {
            backgroundMod
        }
        val interactionSource = remember { MutableInteractionSource() }

        BackHandler(onBack = { onBack.invoke() })

        Box(
            modifier = rootMod,
            contentAlignment = Alignment.Center
        ) {

            // Inside a Box, later children paint over earlier ones, so the bottom entry is
            // composed first. It is wrapped with 1 and GcPaneType.NONE, while the dialog entry
            // gets 2 and DIALOG.
            LocalVariables(1, GcPanePosition.NONE, dialogBackButton, GcPaneType.NONE) {
                bottomEntry.Content()
            }

            val modifier = if (scrim) {
                val scrimColor =
                    sysScrimColor().let {
                        // The theme scrim keeps its colour, but its alpha is halved in dark mode,
                        // for example 0.6 becomes 0.3; in light mode it is unchanged.
                        it.copy(
                            alpha = it.alpha * if (isDark()) .5f else 1f
                        )
                    }
                Modifier
                    .fillMaxSize()
                    .background(scrimColor)
            } else {
                Modifier.fillMaxSize()
            }
            // This full-size layer sits over the bottom entry and catches every tap that misses
            // the dialog, turning it into a back action. Indication is null, so no ripple appears.
            Box(
                modifier = modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(this) {
                            {
                                // Same callback as system back, so dismissing by scrim and by back
                                // behave alike.
                                onBack.invoke()
                            }
                        }
                    ),
                contentAlignment = Alignment.TopCenter
            ) {
                // The 64 dp top and bottom margins keep the top-aligned dialog away from the
                // screen edges, even when its content is tall.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(
                            top = 64.dp,
                            bottom = 64.dp
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {

                    // The no-op click keeps taps on the dialog from reaching the scrim behind it
                    val dialogModifier = Modifier
                        .padding(horizontal = 24.dp)
                        .border(1.dp, sysForegroundColor(), AlertDialogDefaults.shape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = remember { {} }
                        )
                    // The border above uses the same AlertDialogDefaults shape, so the outline
                    // follows the surface's rounded corners.
                    Surface(
                        modifier = dialogModifier,
                        shape = AlertDialogDefaults.shape,
                        color = sysBackgroundColor(),
                        contentColor = sysForegroundColor(),
                        tonalElevation = 4.dp,
                    ) {
                        Box(
                            modifier = Modifier.padding(24.dp)
                        ) {
                            LocalVariables(2, GcPanePosition.NONE, dialogBackButton, GcPaneType.DIALOG) {
                                // The Column lays out the dialog entry's children vertically.
                                Column {
                                    dialogEntry.Content()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
