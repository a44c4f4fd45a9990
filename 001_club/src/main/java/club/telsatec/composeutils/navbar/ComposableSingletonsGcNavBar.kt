/*
 * Holds a fixed set of composable lambdas that each build one nav bar arrangement from a
 * hard-coded list of GcNavButton values and hand it to GcNavBar. They come in pairs. The first
 * lambda of a pair draws the bar on its own. The second draws the same button list inside a
 * Material3 Surface coloured by sysBackgroundColor(), so the bar shows against the system
 * background. The lambdas share no state, each builds a fresh button list every time it runs, and
 * they need no particular call order.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import club.telsatec.R
import club.telsatec.composeutils.sysBackgroundColor

/**
 * Each property is a val set once when the object is first used, so every caller gets the same
 * lambda instance rather than a new one each time.
 */
internal object `ComposableSingletons$GcNavBarKt` {
  /**
   * The smallest case is one button with only a text label and no icon argument, so GcNavButton's
   * defaults fill in everything else.
   */
  internal val `navBarVoiceOn` : @Composable () -> Unit = {
    GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "voice on")))
  }

  internal val `surfaceWithVoiceOnNavBar` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      // This rebuilds the list from navBarVoiceOn instead of calling that lambda, so editing one
      // of them does not change the other.
      GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "voice on")))
    }
  }

  /**
   * One button is given only an icon resource and no label, the opposite of the voice-on case.
   */
  internal val `navBarCallSpkOn` : @Composable () -> Unit = {
    GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(iconId = R.drawable.telsatec_call_spk_on)))
  }

  internal val `surfaceWithCallSpkNavBar` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(iconId = R.drawable.telsatec_call_spk_on)))
    }
  }

  /**
   * A text-only button is mixed with three icon buttons. Only the last one sets tintIcon = false,
   * so the other three keep whatever tint default GcNavButton declares.
   */
  internal val `navBarFourButtons` : @Composable () -> Unit = {
    GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "?"), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_slotcaricon, tintIcon = false)))
  }

  internal val `surfaceWithFourButtons` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "?"), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_slotcaricon, tintIcon = false)))
    }
  }

  /**
   * All four buttons are icon-only and none sets tintIcon, so each one uses the default tint
   * setting.
   */
  internal val `navBarHelpSettingsNotesCall` : @Composable () -> Unit = {
    GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(iconId = R.drawable.telsatec_help), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_call_spk_on)))
  }

  internal val `surfaceWithHelpSettingsNotesCall` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(iconId = R.drawable.telsatec_help), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_call_spk_on)))
    }
  }

  /**
   * All three buttons carry the same label "menu 1", and only the first sets isMenu = true.
   */
  internal val `navBarThreeMenus` : @Composable () -> Unit = {
    GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_settingsbtn, isMenu = true), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_notes), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_call_spk_on)))
  }

  internal val `surfaceWithThreeMenus` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_settingsbtn, isMenu = true), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_notes), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_call_spk_on)))
    }
  }

  /**
   * selectedMenu is "menu 2", which equals the label of the second of the four buttons, and all
   * four buttons turn tinting off.
   */
  internal val `navBarFourMenusSelected` : @Composable () -> Unit = {
    GcNavBar(selectedMenu = "menu 2", navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_slotcaricon, tintIcon = false), GcNavButton(label = "menu 2", iconId = R.drawable.telsatec_train, tintIcon = false), GcNavButton(label = "menu 3", iconId = R.drawable.telsatec_staticicon, tintIcon = false), GcNavButton(label = "menu 4", iconId = R.drawable.telsatec_plastickits, tintIcon = false)))
  }

  internal val `surfaceWithFourMenusSelected` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcNavBar(selectedMenu = "menu 2", navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_slotcaricon, tintIcon = false), GcNavButton(label = "menu 2", iconId = R.drawable.telsatec_train, tintIcon = false), GcNavButton(label = "menu 3", iconId = R.drawable.telsatec_staticicon, tintIcon = false), GcNavButton(label = "menu 4", iconId = R.drawable.telsatec_plastickits, tintIcon = false)))
    }
  }
}
