/*
 * Suspends while animating the pager to the page after its current one.
 */
package club.telsatec.composeutils.image

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPageAlt(pagerState: PagerState) {
  pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
