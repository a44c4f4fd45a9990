package club.telsatec.composeutils.image

import androidx.compose.ui.unit.dp

/**
 * GcImage's default size, corner and padding. 0.dp means "not set": the image then takes no size
 * modifier, square corners and no padding.
 */
object ImageSizes {
    val defaultSize = 0.dp
    val defaultRoundCorner = 0.dp

    object GcImage {
        val defaultPaddingSize = 0.dp
    }
}
