/*
 * Wraps Navigation 3's NavDisplay with defaults and supplies reusable screen transition specs.
 * GcNavDisplay decorates the back stack entries, picks the scene strategies and passes everything
 * to NavDisplay inside a SharedTransitionLayout. The spec factories below provide its default
 * forward and pop animations. Each spec either pairs a horizontal slide or fade through
 * togetherWith, or builds a ContentTransform from the fade-plus-slide helpers enterTransitionSpec
 * and exitTransitionSpec.
 */
package club.telsatec.composeutils.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SinglePaneSceneStrategy
import androidx.navigation3.ui.NavDisplay

/**
 * Both halves have no animation, so the content switch is instant.
 */
val GCNoTransitionSpec: () -> ContentTransform = {
    EnterTransition.None togetherWith ExitTransition.None
}

/**
 * The offset lambda maps full width to the start or end position: with width 1080, incoming
 * content moves from x=1080 to 0 over 1000 ms while outgoing content moves from 0 to -1080.
 */
val GCSlideRightTransitionSpec: () -> ContentTransform = {
    slideInHorizontally(tween(1000)) { it } togetherWith
            slideOutHorizontally(tween(1000)) { -it }
}

/**
 * Mirror of the right spec: new content enters from offset -width (the left edge) and old content
 * leaves to +width.
 */
val GCSlideLeftTransitionSpec: () -> ContentTransform = {
    slideInHorizontally(tween(1000)) { -it } togetherWith
            slideOutHorizontally(tween(1000)) { it }
}

/**
 * Cross-fade with both halves lasting 500 ms and running at the same time.
 */
val gcFadeInTransitionSpec: () -> ContentTransform = {
    fadeIn(tween(500)) togetherWith fadeOut(tween(500))
}

val GCFadeOutTransitionSpec: () -> ContentTransform = {
    // Fade-in the new content
    fadeIn(tween(300))
             .togetherWith(
                 // Fade-out the initial content
                 fadeOut(tween(300))
             )
}

/**
 * By default, forward navigation uses gCrightTransitionSpec and pop uses gCleftTransitionSpec.
 * Predictive back uses an inline copy of the leftward slide and ignores its Int argument. The
 * decorator defaults call remember functions, which works because a composable's default arguments
 * are evaluated during composition.
 */
@Composable
fun <KEY: Any> GcNavDisplay(
    backStack: List<KEY>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    sizeTransform: SizeTransform? = null,
    sharedTransitionScope: SharedTransitionScope? = null,

    transitionSpec: (AnimatedContentTransitionScope<Scene<KEY>>.() -> ContentTransform) = gCrightTransitionSpec<KEY>(),
    popTransitionSpec: (AnimatedContentTransitionScope<Scene<KEY>>.() -> ContentTransform) = gCleftTransitionSpec<KEY>() ,
    predictivePopTransitionSpec: (AnimatedContentTransitionScope<Scene<KEY>>.(Int) -> ContentTransform) = {
        slideInHorizontally(tween(1000)) { -it } togetherWith
                slideOutHorizontally(tween(1000)) { it }
    },


    entryDecorators: List<NavEntryDecorator<KEY>> = listOf(
        rememberSaveableStateHolderNavEntryDecorator<KEY>(),
        /**
         * Add the default [ViewModelStoreNavEntryDecorator] so that each entry
         * has its own [ViewModelStore] and these ViewModels are cleared when the entry is
         * popped from the back stack
         */
        rememberViewModelStoreNavEntryDecorator<KEY>()
    ),
    // 场景策略参数
    sceneStrategies: List<SceneStrategy<KEY>>? = null,
    sceneStrategy: SceneStrategy<KEY>? = null,
    entryProvider: (key: KEY) -> NavEntry<KEY>
){
    // Resolves each back stack key through entryProvider and applies entryDecorators to the
    // resulting entries.
    val entries = rememberDecoratedNavEntries(
        backStack = backStack,
        entryDecorators = entryDecorators,
        entryProvider =  entryProvider
    )

    // 场景策略参数处理：单个策略优先，其次策略列表，否则默认单pane策略
    val strategies = when {
        // If both sceneStrategy and sceneStrategies are passed, the list is ignored. An empty
        // sceneStrategies list is passed through unchanged and does not fall back to the default.
        sceneStrategy != null -> listOf(sceneStrategy)  // 单个策略
        sceneStrategies != null -> sceneStrategies      // 自定义场景策略列表
        else -> listOf(SinglePaneSceneStrategy())     // 默认单pane策略
    }

    // Gives the content a shared-transition scope so shared-element animations can run across
    // scene changes.
    SharedTransitionLayout {
        NavDisplay(
            entries = entries,
            modifier = modifier,
            contentAlignment = contentAlignment,
            sceneStrategies = strategies, // 场景策略
            transitionSpec = transitionSpec,
            popTransitionSpec = popTransitionSpec,
            predictivePopTransitionSpec = predictivePopTransitionSpec,
            sizeTransform = sizeTransform,
            onBack = onBack,
        )
    }

}

/**
 * The fade waits 150 ms and then lasts 300 ms, so it ends at 450 ms, together with the slide. The
 * { it } lambda keeps the full-container offset, so content starts completely outside the
 * container.
 */
fun AnimatedContentTransitionScope<*>.enterTransitionSpec(direction: SlideDirection): EnterTransition =
    fadeIn(
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 150,
            easing = Easing.Decelerate,
        ),
    ) +
        slideIntoContainer(
            animationSpec = tween(450, easing = Easing.Decelerate),
            towards = direction,
        ) { it }

/**
 * The fade has no delay and ends at 300 ms, 150 ms before the 450 ms slide finishes. This means
 * exiting content is already invisible for the last third of its slide.
 */
fun AnimatedContentTransitionScope<*>.exitTransitionSpec(direction: SlideDirection): ExitTransition =
    fadeOut(
        // Thin fade out on exiting content
        animationSpec = tween(
            durationMillis = 300,
            easing = Easing.Accelerate,
        ),
    ) +
        slideOutOfContainer(
            // Slide exiting content out
            animationSpec = tween(450, easing = Easing.Accelerate),
            towards = direction,
        ) { it }

/**
 * Forward transition: enter and exit both slide toward Left, so new content comes in from the
 * right and old content leaves to the left, with fades over 450 ms instead of 1000 ms.
 */
fun <T:Any> gCtransitionSpec(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    ContentTransform(
        targetContentEnter = enterTransitionSpec(SlideDirection.Left),
        initialContentExit = exitTransitionSpec(SlideDirection.Left),
    )
}

/**
 * Reverse of gCtransitionSpec: both halves slide toward Right.
 */
fun <T:Any> gCpopTransitionSpec(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    ContentTransform(
        targetContentEnter = enterTransitionSpec(SlideDirection.Right),
        initialContentExit = exitTransitionSpec(SlideDirection.Right),
    )
}


/**
 * Default forward spec for GcNavDisplay. It uses the same offsets as GCSlideRightTransitionSpec
 * but has a Scene receiver, so it fits the transitionSpec parameter type.
 */
fun <T:Any> gCrightTransitionSpec(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    slideInHorizontally(tween(1000)) { it } togetherWith
            slideOutHorizontally(tween(1000)) { -it }
}

/**
 * Default pop spec for GcNavDisplay: the mirror of gCrightTransitionSpec.
 */
fun <T:Any> gCleftTransitionSpec(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    slideInHorizontally(tween(1000)) { -it } togetherWith
            slideOutHorizontally(tween(1000)) { it }
}

fun <T:Any> gCFadeInTransition(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    fadeIn(tween(500)) togetherWith fadeOut(tween(500))
}

/**
 * Same 300 ms cross-fade as GCFadeOutTransitionSpec, with a Scene receiver.
 */
fun <T:Any> gCPopFadeTransition(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    fadeIn(tween(300)) togetherWith fadeOut(tween(300))
}

/**
 * Same motion as gCleftTransitionSpec and GcNavDisplay's inline predictive-back default.
 */
fun <T:Any> gCPredictiveTransition(): (AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform) = {
    slideInHorizontally(tween(1000)) { -it } togetherWith
            slideOutHorizontally(tween(1000)) { it }
}
