/*
 * Declares a composable icon signature that accepts several image sources (a file path, an integer
 * resource defaulting to -1, a drawable resource, a bitmap or a vector), with a 24 dp default size
 * and optional update and click callbacks.
 */
package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import club.telsatec.composeutils.PlatformBitmap

import org.jetbrains.compose.resources.DrawableResource

@Composable
fun GcIcon(
    modifier: Modifier = Modifier,
    imageFile : String? = null,
    imageResource : Int = -1,
    imageResourceRes : DrawableResource?= null,
    imageBitmap : PlatformBitmap? = null,
    imageVector : ImageVector? = null,
    contentDescription: String? = null,
    size : Dp = 24.dp,
    onUpdate  : ((Long)->Unit)? = null,
    onClick    : (()->Unit)? = null
){


}
