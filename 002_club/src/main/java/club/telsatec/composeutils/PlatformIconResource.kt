/*
 * Passes a Compose Multiplatform drawable resource straight to painterResource, so desktop needs
 * no handling of its own.
 */
package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
actual fun platformPainterResource(resource: DrawableResource): Painter = painterResource(resource)
