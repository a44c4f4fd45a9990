package club.telsatec.composeutils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [lambdaBlock] only once; the flag is kept in saved state so the block
 * is not run again after recreation.
 */
@Composable
fun GcInitialEffect(
    lambdaBlock: suspend CoroutineScope.() -> Unit
) {
    val isInitialized = rememberSaveable { AtomicBoolean(false) }
    // Reruns after recreation, but the restored flag skips the block.
    LaunchedEffect(Unit) {
        // The flag is set before running, so a cancelled or failed block never reruns.
        if (!isInitialized.getAndSet(true)) {
            lambdaBlock()
        }
    }
}
