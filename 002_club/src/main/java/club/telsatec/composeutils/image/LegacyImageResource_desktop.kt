/*
 * Provides a desktop LegacyImageResource that ignores its resource id and arguments and draws
 * nothing.
 */
package club.telsatec.composeutils.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
actual fun LegacyImageResource(resId: Int, modifier: Modifier, contentDescription: String?, contentScale: ContentScale) { /* no-op on desktop */ }
