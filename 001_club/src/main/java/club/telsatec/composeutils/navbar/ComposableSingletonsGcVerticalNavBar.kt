/*
 * Holds paired composable lambdas that feed hard-coded GcNavButton lists to GcVerticalNavBar. In
 * each pair, one lambda draws the bar alone and its partner wraps the identical bar in a Material3
 * Surface coloured by sysBackgroundColor(). The lists match the ones passed to GcNavBar, except
 * that the call-speaker case also sets a label, so the horizontal and vertical layouts can be
 * compared button for button. Each lambda rebuilds its list when it runs, and there is no shared
 * state and no required call order.
 */
package club.telsatec.composeutils.navbar

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import club.telsatec.R
import club.telsatec.composeutils.sysBackgroundColor

/**
 * Each val is set once when the object is first used, so every caller reuses one lambda instance.
 */
internal object `ComposableSingletons$GcVerticalNavBarKt` {
  /**
   * A single button with only a text label.
   */
  internal val `verticalNavBarVoiceOn` : @Composable () -> Unit = {
    GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "voice on")))
  }

  internal val `surfaceWithVerticalVoiceOn` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "voice on")))
    }
  }

  /**
   * Unlike navBarCallSpkOn, this button sets both a label and an icon.
   */
  internal val `verticalNavBarCallSpkOn` : @Composable () -> Unit = {
    GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "label", iconId = R.drawable.telsatec_call_spk_on)))
  }

  internal val `surfaceWithVerticalCallSpkOn` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "label", iconId = R.drawable.telsatec_call_spk_on)))
    }
  }

  /**
   * Only the last of the four buttons sets tintIcon = false, so the first three keep the default
   * tint.
   */
  internal val `verticalNavBarFourButtons` : @Composable () -> Unit = {
    GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "?"), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_slotcaricon, tintIcon = false)))
  }

  internal val `surfaceWithVerticalFourButtons` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "?"), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_slotcaricon, tintIcon = false)))
    }
  }

  /**
   * All four buttons are icon-only and none sets tintIcon, so all of them use the default.
   */
  internal val `verticalNavBarHelpSettingsNotesCall` : @Composable () -> Unit = {
    GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(iconId = R.drawable.telsatec_help), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_call_spk_on)))
  }

  internal val `surfaceWithVerticalHelpSettingsNotesCall` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(iconId = R.drawable.telsatec_help), GcNavButton(iconId = R.drawable.telsatec_settingsbtn), GcNavButton(iconId = R.drawable.telsatec_notes), GcNavButton(iconId = R.drawable.telsatec_call_spk_on)))
    }
  }

  /**
   * All three buttons share the label "menu 1", and only the first sets isMenu = true.
   */
  internal val `verticalNavBarThreeMenus` : @Composable () -> Unit = {
    GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_settingsbtn, isMenu = true), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_notes), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_call_spk_on)))
  }

  internal val `surfaceWithVerticalThreeMenus` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcVerticalNavBar(navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_settingsbtn, isMenu = true), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_notes), GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_call_spk_on)))
    }
  }

  /**
   * selectedMenu "menu 2" equals the label of the second button. All four buttons turn tinting
   * off.
   */
  internal val `verticalNavBarFourMenusSelected` : @Composable () -> Unit = {
    GcVerticalNavBar(selectedMenu = "menu 2", navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_slotcaricon, tintIcon = false), GcNavButton(label = "menu 2", iconId = R.drawable.telsatec_train, tintIcon = false), GcNavButton(label = "menu 3", iconId = R.drawable.telsatec_staticicon, tintIcon = false), GcNavButton(label = "menu 4", iconId = R.drawable.telsatec_plastickits, tintIcon = false)))
  }

  /**
   * This repeats the list from verticalNavBarFourMenusSelected instead of calling that lambda, so
   * the two must be edited together to stay identical.
   */
  internal val `surfaceWithVerticalFourMenusSelected` : @Composable () -> Unit = {
    Surface(color = sysBackgroundColor()) {
      GcVerticalNavBar(selectedMenu = "menu 2", navButtons = listOf<GcNavButton>(GcNavButton(label = "menu 1", iconId = R.drawable.telsatec_slotcaricon, tintIcon = false), GcNavButton(label = "menu 2", iconId = R.drawable.telsatec_train, tintIcon = false), GcNavButton(label = "menu 3", iconId = R.drawable.telsatec_staticicon, tintIcon = false), GcNavButton(label = "menu 4", iconId = R.drawable.telsatec_plastickits, tintIcon = false)))
    }
  }
}
