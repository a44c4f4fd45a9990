/*
 * Holds ready-made composable lambdas as top-level values, each created once and reused whenever
 * it is invoked. Each surface value paints a sysBackgroundColor Surface and calls one bubble
 * value, which passes a text lambda into GcBubbleComment with a given corner and tail setting.
 */
package club.telsatec.composeutils

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The embedded newline makes the bubble content two lines tall.
 */
internal val helloText: @Composable () -> Unit = {
  Text(
    text = "hello\nworld",
  )
}

/**
 * Passes no corner or withTail, so both come from GcBubbleComment's own defaults.
 */
internal val bubbleDefault: @Composable () -> Unit = {
  GcBubbleComment(content = helloText)
}

internal val surfaceDefault: @Composable () -> Unit = {
  Surface(color = sysBackgroundColor()) {
    bubbleDefault()
  }
}

internal val helloText2: @Composable () -> Unit = {
  Text(
    text = "hello\nworld",
  )
}

internal val bubbleTopLeft: @Composable () -> Unit = {
  GcBubbleComment(
    corner = Corner.TOP_LEFT,
    content = helloText2,
  )
}

internal val surfaceTopLeft: @Composable () -> Unit = {
  Surface(color = sysBackgroundColor()) {
    bubbleTopLeft()
  }
}

internal val helloText3: @Composable () -> Unit = {
  Text(
    text = "hello\nworld",
  )
}

/**
 * Differs from bubbleTopLeft only by withTail = false.
 */
internal val bubbleTopLeft2: @Composable () -> Unit = {
  GcBubbleComment(
    corner = Corner.TOP_LEFT,
    withTail = false,
    content = helloText3,
  )
}

internal val surfaceTopLeft2: @Composable () -> Unit = {
  Surface(color = sysBackgroundColor()) {
    bubbleTopLeft2()
  }
}

internal val helloText4: @Composable () -> Unit = {
  Text(
    text = "hello\nworld",
  )
}

/**
 * Same setup as bubbleTopLeft, except the corner is TOP_RIGHT.
 */
internal val bubbleTopRight: @Composable () -> Unit = {
  GcBubbleComment(
    corner = Corner.TOP_RIGHT,
    content = helloText4,
  )
}

internal val surfaceTopRight: @Composable () -> Unit = {
  Surface(color = sysBackgroundColor()) {
    bubbleTopRight()
  }
}

internal val helloText5: @Composable () -> Unit = {
  Text(
    text = "hello\nworld",
  )
}

/**
 * Same setup as bubbleTopLeft, except the corner is BOTTOM_RIGHT.
 */
internal val bubbleBottomRight: @Composable () -> Unit = {
  GcBubbleComment(
    corner = Corner.BOTTOM_RIGHT,
    content = helloText5,
  )
}

internal val surfaceBottomRight: @Composable () -> Unit = {
  Surface(color = sysBackgroundColor()) {
    bubbleBottomRight()
  }
}
