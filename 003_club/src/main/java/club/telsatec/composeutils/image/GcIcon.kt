package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import club.telsatec.composeutils.PlatformBitmap
import org.jetbrains.compose.resources.DrawableResource

/**
 * 自定义Icon
 *
 *  [imageVector]：向量图
 *  [imageFile]：硬盘图片
 *  [imageResource]：res/drawable图片
 *  [imageResourceRes]: org.jetbrains.compose.resources.DrawableResource
 *  [imageBitmap]：PlatformBitmap
 *  [onUpdate]：更新回调
 *  [onClick]：Icon的点击事件
 */
@Composable
expect fun GcIcon(
    modifier: Modifier = Modifier,
    imageFile: String? = null,
    imageResource: Int = 0,
    imageResourceRes: DrawableResource? = null,
    imageBitmap: PlatformBitmap? = null,
    imageVector: ImageVector? = null,
    contentDescription: String? = null,
    size: Dp = 24.dp,
    onUpdate: ((Long) -> Unit)? = null,
    onClick: (() -> Unit)? = null
)
