/*
 * Holds a navigation button's optional label, icon resource or bitmap, description and click
 * action.
 */
package club.telsatec.composeutils

import android.graphics.Bitmap

data class GpNavButton(
    val label: String? = null, val resourceIcon: Int? = null,
    val bitmap: Bitmap? = null,
    val contentDescription: String? = null,
    val onClick: () -> Unit = {})
