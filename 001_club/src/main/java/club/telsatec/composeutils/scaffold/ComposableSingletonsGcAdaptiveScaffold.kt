/*
 * Holds shared composable lambdas as object fields, so each one is a single reused instance: empty
 * placeholders, four sample GcAdaptiveScaffold setups each wrapped in a Surface, and
 * Boolean-taking content lambdas that show a text. Each Surface lambda passes a scaffold lambda as
 * its content, and that scaffold lambda passes one of the Boolean content lambdas to the scaffold.
 * Invoking an outer lambda therefore runs that chain from the Surface down to the text.
 */
package club.telsatec.composeutils.scaffold

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import club.telsatec.R
import club.telsatec.composeutils.navbar.GcNavButton
import club.telsatec.composeutils.sysBackgroundColor

internal object ComposableSingletonsGcAdaptiveScaffoldKt {

  /**
   * This lambda and the five below it have empty bodies and draw nothing when invoked.
   */
  internal val lambda1114024460: @Composable () -> Unit = @Composable {
  }


  internal val lambda1177108460: @Composable () -> Unit = @Composable {
  }


  internal val lambda772945771: @Composable () -> Unit = @Composable {
  }


  internal val lambda986656984: @Composable () -> Unit = @Composable {
  }


  internal val lambda1930911996: @Composable () -> Unit = @Composable {
  }


  internal val lambdaNeg1613398804: @Composable () -> Unit = @Composable {
  }


  internal val lambda671614035: @Composable () -> Unit = @Composable {
    // Sets the scaffold colour through backgroundColor and adds a badge to the second button. The
    // content lambda named here is declared further down, which works because it is read only when
    // this body runs, after the object is fully initialised.
    GcAdaptiveScaffold(
            backgroundColor = sysBackgroundColor(),
            navItems = listOf(GcNavButton(title="menu 1", icon = R.drawable.telsatec_slotcaricon, selected = false), GcNavButton(title="menu 2", icon = R.drawable.telsatec_train, badge = "menu 2", selected = false), GcNavButton(title="menu 3", icon = R.drawable.telsatec_staticicon, selected = false), GcNavButton(title="menu 4", icon = R.drawable.telsatec_plastickits, selected = false)),
            content = lambda1638512752
    )
  }


  internal val lambdaNeg604947058: @Composable () -> Unit = @Composable {
    // Outer entry of the first sample: Surface invokes the scaffold lambda above as its content.
    Surface(content=lambda671614035)
  }


  internal val lambda759642509: @Composable () -> Unit = @Composable {
    // Uses the same four buttons as the previous sample but with no badge, and applies the colour
    // as a background modifier instead of the backgroundColor parameter.
    GcAdaptiveScaffold(
            modifier = Modifier.background(sysBackgroundColor()),
            navItems = listOf(GcNavButton(title="menu 1", icon = R.drawable.telsatec_slotcaricon, selected = false), GcNavButton(title="menu 2", icon = R.drawable.telsatec_train, selected = false), GcNavButton(title="menu 3", icon = R.drawable.telsatec_staticicon, selected = false), GcNavButton(title="menu 4", icon = R.drawable.telsatec_plastickits, selected = false)),
            content = lambda668731664
    )
  }


  internal val lambdaNeg159045710: @Composable () -> Unit = @Composable {
    Surface(content=lambda759642509)
  }


  internal val lambdaNeg368988144: @Composable () -> Unit = @Composable {
    // Uses a different set of four buttons, none given a selected value, and passes initScreen =
    // 2.
    GcAdaptiveScaffold(
            modifier = Modifier.background(sysBackgroundColor()),
            navItems = listOf(GcNavButton(title="help", icon = R.drawable.telsatec_help), GcNavButton(title="settings", icon = R.drawable.telsatec_settingsbtn), GcNavButton(title="notes", icon = R.drawable.telsatec_notes), GcNavButton(title="sounds", icon = R.drawable.telsatec_call_spk_on)),
            initScreen = 2,
            content = lambda935829075
    )
  }


  internal val lambda1040021877: @Composable () -> Unit = @Composable {
    Surface(content=lambdaNeg368988144)
  }


  internal val lambda1504189076: @Composable () -> Unit = @Composable {
    // Matches the previous scaffold except for the content lambda, which shows the same text.
    GcAdaptiveScaffold(
            modifier = Modifier.background(sysBackgroundColor()),
            navItems = listOf(GcNavButton(title="help", icon = R.drawable.telsatec_help), GcNavButton(title="settings", icon = R.drawable.telsatec_settingsbtn), GcNavButton(title="notes", icon = R.drawable.telsatec_notes), GcNavButton(title="sounds", icon = R.drawable.telsatec_call_spk_on)),
            initScreen = 2,
            content = lambda437901297
    )
  }


  internal val lambda302715023: @Composable () -> Unit = @Composable {
    Surface(content=lambda1504189076)
  }


  /**
   * Each of the four content lambdas takes a Boolean from the scaffold, ignores it and shows a
   * fixed greeting.
   */
  internal val lambda935829075: @Composable (Boolean) -> Unit = @Composable {
    Text("hello")
  }


  internal val lambda1638512752: @Composable (Boolean) -> Unit = @Composable {
    Text("hello")
  }


  internal val lambda437901297: @Composable (Boolean) -> Unit = @Composable {
    Text("hello")
  }


  internal val lambda668731664: @Composable (Boolean) -> Unit = @Composable {
    Text("hello")
  }


  /**
   * Accepts the Boolean but neither uses it nor draws anything.
   */
  internal val lambda681899051: @Composable (Boolean) -> Unit = @Composable {
    _ ->  }

}
