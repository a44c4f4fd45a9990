package club.telsatec.composeutils.navigation3

import androidx.compose.runtime.Composable

/**
 * Silences warnings about the unused member.
 */
@Suppress("unused", "ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
object ComposableSingletonsGcSceneStrategy {

  /** Empty composable content. */
  @Suppress("unused", "FunctionName")
  val emptyContent : @Composable () -> Unit = {}
}
