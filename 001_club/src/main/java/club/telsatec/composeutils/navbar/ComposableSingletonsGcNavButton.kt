/*
 * Holds composable lambdas that draw a single GcNavButton through GcDrawNavButton on a
 * sysBackgroundColor() background, each paired with a lambda that places that same drawing in a
 * Material3 Surface.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import club.telsatec.R
import club.telsatec.composeutils.sysBackgroundColor

internal object `ComposableSingletons$GcNavButtonKt` {
  internal val `navButtonSlotcar` : @Composable () -> Unit = {
    GcDrawNavButton(navButton = GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_slotcaricon, tintIcon = false), modifier = Modifier.background(color = sysBackgroundColor()))
  }

  /**
   * The Surface is given the navButtonSlotcar lambda itself as its content, so both always show
   * exactly the same button.
   */
  internal val `surfaceWithSlotcarNavButton` : @Composable () -> Unit = {
    Surface(content = navButtonSlotcar)
  }

  /**
   * This differs from navButtonSlotcar only in menuName, which is set equal to the button's label.
   */
  internal val `navButtonSlotcarLabel` : @Composable () -> Unit = {
    GcDrawNavButton(navButton = GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_slotcaricon, menuName = "menu 1", tintIcon = false), modifier = Modifier.background(color = sysBackgroundColor()))
  }

  internal val `surfaceWithLabelledNavButton` : @Composable () -> Unit = {
    Surface(content = navButtonSlotcarLabel)
  }
}
