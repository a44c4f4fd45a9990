package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.Composable

/**
 * Silences warnings about the unused member and its backtick-quoted name.
 */
@Suppress("unused", "ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
object ComposableSingletonsTwoPaneScene {

  /** Empty composable content. */
  @Suppress("unused", "FunctionName")
  val `lambda-727965549` : @Composable () -> Unit = {}
}
