// Stand-in for club.telsatec.circum, another library of the same maker that cannot be had here: an intent
// processor is a ViewModel that turns intents into a state, which composables collect. Written from its callers
// (SceneStrategyIntentProcessor and the adjustable pane screens); built into both targets.
package club.telsatec.circum

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Marks the one-off effects a processor may send; nothing here sends any.
 */
interface CircumEffect

abstract class CircumIntentProcessor<S, I, E> : ViewModel() {
    // Snapshot state: an equal new state changes nothing, so collectors do not recompose for it.
    private var state by mutableStateOf<S?>(null)

    /**
     * Handles [intent] given the [state] the caller last collected.
     */
    abstract fun onIntentCommand(intent: I, state: S?)

    protected fun setState(reducer: () -> S) {
        state = reducer()
    }

    /**
     * The current state, [initial] until the first setState.
     */
    @Composable
    fun collectState(initial: S): State<S> = rememberUpdatedState(state ?: initial)
}
