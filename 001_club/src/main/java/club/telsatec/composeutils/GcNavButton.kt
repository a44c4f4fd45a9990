/*
 * Holds one navigation button's display options and click action; every display field is optional.
 */
package club.telsatec.composeutils

import android.graphics.Bitmap

data class GcNavButton(
    val label: String? = null,
    val resourceIcon: Int? = null,
    val bitmap: Bitmap? = null,
    val contentDescription: String? = null,
    val outline: Boolean = false,
    val rounded: Boolean = false,
    val onClick: () -> Unit = {},
)
