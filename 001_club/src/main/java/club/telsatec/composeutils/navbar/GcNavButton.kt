/*
 * Holds the settings for one navigation bar button: a label, an icon from a resource id, an
 * ImageVector or a Bitmap, sizes, style flags and a click handler.
 */
package club.telsatec.composeutils.navbar

import android.graphics.Bitmap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class GcNavButton(
    val label: String? = null,
    val resourceIcon: Int? = null,
    val imageVector: ImageVector? = null,
    val tint: Color? = null,
    val iconSize: Dp = 32.dp,
    val extraDp: Dp = 18.dp,
    val fontSize: TextUnit = 10.sp,
    val bitmap: Bitmap? = null,
    val contentDescription: String? = null,
    val navChoice: String? = null,
    val outline: Boolean = false,
    val rounded: Boolean = true,
    val vector: Boolean = true,
    val onClick: (GcNavButton) -> Unit = {}
)
