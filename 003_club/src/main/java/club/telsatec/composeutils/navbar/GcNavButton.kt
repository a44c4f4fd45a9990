package club.telsatec.composeutils.navbar

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource

/**
 * Equality and hashing cover every primary-constructor property, onClick included, so two
 * otherwise identical buttons built with separate lambda instances may compare unequal. The hidden
 * constructor below forwards its arguments by position, with null for resourceResIcon, so
 * reordering or inserting primary parameters must be mirrored there. onClick receives the button
 * itself.
 */
data class GcNavButton(
    val label: String? = null,
    val resourceIcon: Int? = null,
    val resourceResIcon: DrawableResource? = null,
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
    val onClick: (GcNavButton) -> Unit = { },
) {
    // Older signature without resourceResIcon, kept for binary compatibility
    @Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
    constructor(
        label: String? = null,
        resourceIcon: Int? = null,
        imageVector: ImageVector? = null,
        tint: Color? = null,
        iconSize: Dp = 32.dp,
        extraDp: Dp = 18.dp,
        fontSize: TextUnit = 10.sp,
        bitmap: Bitmap? = null,
        contentDescription: String? = null,
        navChoice: String? = null,
        outline: Boolean = false,
        rounded: Boolean = true,
        vector: Boolean = true,
        onClick: (GcNavButton) -> Unit = { },
    ) : this(
        label,
        resourceIcon,
        null,
        imageVector,
        tint,
        iconSize,
        extraDp,
        fontSize,
        bitmap,
        contentDescription,
        navChoice,
        outline,
        rounded,
        vector,
        onClick,
    )
}
