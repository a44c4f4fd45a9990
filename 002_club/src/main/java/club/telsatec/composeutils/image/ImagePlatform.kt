package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader

/*
 * What each target provides to the image code: the desktop actuals are in 002_club, the Android ones in 003_club.
 */

/**
 * Draws an Android drawable resource id; the desktop has none and draws nothing.
 */
@Composable
expect fun LegacyImageResource(resId: Int, modifier: Modifier, contentDescription: String?, contentScale: ContentScale)

/**
 * A coil image loader; on Android [context] must be a Context.
 */
expect fun gCnewImageLoader(context: Any?): ImageLoader
