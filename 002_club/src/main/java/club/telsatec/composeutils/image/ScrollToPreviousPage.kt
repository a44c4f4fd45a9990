/*
 * Animates the given pager one page back from its current page, suspending until the animation
 * finishes.
 */
package club.telsatec.composeutils.image

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
  pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
