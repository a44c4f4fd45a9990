/*
 * Draws a stretched background image behind a scrollable column that holds either plain text or
 * caller content, and sizes the image from the column's measured size. The column reports its size
 * through onSizeChanged, which writes the width, height and two padding states. Those writes
 * trigger recomposition, which resizes the image and re-pads the column. Until the first report
 * arrives, the image has zero size. The two text constants and the previews below exercise the
 * banner at several heights and widths.
 */
package club.telsatec.composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.telsatec.R
import club.telsatec.composeutils.image.GcImage

import timber.log.Timber

import java.util.Locale

/**
 * Short multi-line text for the previews. trimIndent drops the blank first and last lines and
 * removes only the common four-space indent, so the inner lines keep two leading spaces.
 */
internal val mediumText = """
    This App is copyright(c) Example Studio, LLC. DBA Sample Games.

      The Game Engine used in the games "Fun House" and "Lost Island" is
      Copyright(c) 1992-2018 Alex Example.
      Copyright(c) 2018-2026 Example Studio, LLC, DBA Sample Games.
      All Rights Reserved.
    """.trimIndent()

/**
 * Longer text used to make the taller previews scroll. As with mediumText, trimIndent leaves two
 * extra spaces on most lines.
 */
internal val longText = """
    This App is copyright(c) Example Studio, LLC. DBA Sample Games.

      The Game Engine used in the games "Fun House" and "Lost Island" is
      Copyright(c) 1992-2018 Alex Example.
      Copyright(c) 2018-2026 Example Studio, LLC, DBA Sample Games.
      All Rights Reserved.
      
      The game "Fun House" is
      Copyright(c) 1992-2018 Alex Example.
      Copyright(c) 2018-2026 Example Studio, LLC, DBA Sample Games.
      All Rights Reserved.
      
      The game "Lost Island" is in public domain.
              
      The Game Engine (Wander) used in games "Wander Aldebaran III", "Wander Library", "Wander Logical Operations" and "Wander Castle" is
      Copyright (c) 1978 by Pat Q. Sample - New  York,  N.Y.
      All Rights Reserved.
      It is distributed under Pat Q. Sample's permission.
      The full copyright note can be seen by running the game and tapping on the about icon.

      The games "Wander Aldebaran III", "Wander Library", "Wander Logical Operations" and "Wander Castle" use the Wander engine and are public domain.

      The game "Colossal Cave Adventure" is Sam Tester's Adventure 2.5; (c) Copyright 1995 by Samuel T. Tester..
      
      The game "Eliza" Original code by Morgan Example, 1966. In public domain.
      
      The game "Space Wars" is 
      Copyright (c) 1980, 1993 The Regents of the University of California.  
      All rights reserved.
      It is distributed with their permission under their license.
      The full copyright note can be seen by running the game and tapping on the about icon.
      
      The game "Castle" is
      Copyright 1983-2001 Jamie Placeholder 
      All rights reserved.
      It is distributed with his permission under his license. 
      The full copyright note can be seen by running the game and tapping on the about icon.
      
      The game "Mansion" is
      Copyright (C) 1999,2000 Jordan Sample, jordan@mail.example.
      All Rights Reserved.
      It is distributed with his permission under his license.
      The full copyright note can be seen by running the game and tapping on the about icon.
      
      The game "Dinkum" is
      (c) Copyright 1993 by Casey B. Example, Jr.
      All Rights Reserved.
      It is distributed with his permission under his license.
      The full copyright note can be seen by running the game and tapping on the about icon.
      
      The game "Dungeon" is in public domain.
      
      The game "Chimaera" is
      Copyright (c) 1984 Riley Demo-Person
      All Rights Reserved.
      It is distributed with his permission under his license.
      The full copyright note can be seen by running the game and tapping on the about icon.   

""".trimIndent()

/**
 * Text takes priority over bannerContent: when text is non-null, the lambda is never called. Each
 * of the four text paddings is added to the image padding for its side. imageResource can be any
 * drawable id, since it is stretched to fit.
 */
@Composable
fun GcBanner(
    modifier: Modifier = Modifier,
    text: String? = null,
    startTextPadding: Dp = 0.dp,
    endTextPadding: Dp = 0.dp,
    topTextPadding: Dp = 0.dp,
    bottomTextPadding: Dp = 0.dp,
    imageInnerVerticalPadding: Dp = 64.dp,
    imageInnerHorizontalPadding: Dp = 48.dp,
    fontSize: TextUnit = 12.sp,
    lineHeigth: TextUnit = 16.sp,
    imageResource: Int = R.drawable.telsatec_parchment,
    bannerContent: @Composable BoxScope.() -> Unit = {}
    ) {
    // Image size in dp. Both values start at 0.dp, so the image is drawn at zero size until the
    // column first reports its size.
    val width = remember { mutableStateOf(0.dp) }
    val height = remember { mutableStateOf(0.dp) }
    // Current image padding for each axis. Every size report rewrites it to either the parameter
    // or twice the parameter. Because it is state, a change re-runs composition and alters the
    // column padding below.
    val vpadding = remember { mutableStateOf(imageInnerVerticalPadding) }
    val hpadding = remember { mutableStateOf(imageInnerHorizontalPadding) }
    // Needed to convert the pixel IntSize from onSizeChanged into dp.
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier
            .background(Color.Transparent)
    ) {
        // FillBounds stretches the drawable to exactly the size held in width and height. It is
        // centred in the Box like the column, so the text sits in the middle of the image.
        GcImage(
            modifier = Modifier
                .width(width.value)
                .height(height.value)
                .align(Alignment.Center),
            imageResource = imageResource,
            contentScale = ContentScale.FillBounds
        )
        // Modifier order matters here. onSizeChanged comes after verticalScroll, so it reports the
        // full content height rather than the visible viewport. It also comes before padding, so
        // the reported size includes the text padding.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .onSizeChanged(
                    onSizeChanged = { size ->
                        density.run {
                            // Worked example with the defaults: a 400dp by 900dp report keeps
                            // hpadding at 48dp but doubles vpadding to 128dp. That gives an image
                            // of 448dp by 1028dp.
                            val w = size.width.toDp()
                            val h = size.height.toDp()
                            Timber.d("osc w: $w, h: $h")
                            // Content wider or taller than 700.dp gets twice the image padding
                            if (w > 700.dp) {
                                hpadding.value = imageInnerHorizontalPadding * 2
                            } else {
                                hpadding.value = imageInnerHorizontalPadding
                            }
                            // This is the same value as h. Width and height are tested
                            // independently, so one axis can double its padding while the other
                            // does not.
                            if (size.height.toDp() > 700.dp) {
                                vpadding.value = imageInnerVerticalPadding * 2
                            } else {
                                vpadding.value = imageInnerVerticalPadding
                            }
                            // The image is the reported size plus one padding amount per axis.
                            // Because it is centred, it extends past the reported box by half that
                            // amount on each side. These writes also change the column padding, so
                            // the next measure can report a new size and run this block again.
                            width.value = size.width.toDp() + hpadding.value
                            height.value = size.height.toDp() + vpadding.value
                        }
                    })
                .align(Alignment.Center)
                .padding(
                    start = startTextPadding + hpadding.value,
                    top = topTextPadding + vpadding.value,
                    end = endTextPadding + hpadding.value,
                    bottom = bottomTextPadding + vpadding.value
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // bannerContent is used only when text is null.
            if (text != null) {
                Text(
                    text = text,
                    color = Color.Black,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = lineHeigth
                )
            } else {
                // The Box supplies the BoxScope receiver that the bannerContent type requires, and
                // pins the caller's content to the top-start corner.
                Box(contentAlignment = Alignment.TopStart) {
                    bannerContent()
                }
            }
        }
    }
}

/**
 * Preview of a 300dp tall banner with 16dp outer padding, using the short text.
 */
@Preview
@Composable
fun PreviewShort() {
    GcTheme {
        GcBanner(
            modifier = Modifier
                .height(300.dp)
                .padding(16.dp),
            text = mediumText
        )
    }

}

/**
 * text is non-null here, so GcBanner shows longText and never calls the trailing lambda. As a
 * result, the Toggle, the radio buttons and the log line inside it are never drawn or run.
 */
@Preview
@Composable
fun PreviewMedium() {
    GcTheme {
        GcBanner(
            modifier = Modifier
                .height(400.dp)
                .padding(16.dp),
            text = longText
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Please Read First: If You Are Using a Talkback, Select It.",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 16.sp
                )
                Toggle(
                    modifier = Modifier.size(200.dp, 100.dp),
                    checked = false
                ) {

                }
                // Selecting a radio item only logs the selected value.
                GcRadioButtons(
                    modifier = Modifier.size(width = 200.dp, height = 200.dp),
                    items = listOf(
                        RadioButtonItem("Item1"),
                        RadioButtonItem("Item2")
                    )
                ) { s ->
                    Timber.d("Selected: $s")
                }
                Timber.d(Locale.getDefault().language)
            }
        }
    }
}

/**
 * Wide landscape device with a 1000dp tall banner. This lets the measured size exceed 700dp, so
 * the 64dp paddings given below double to 128dp on the axes that pass.
 */
@Preview(
    showSystemUi = true,
    device = "spec:width=800dp,height=1600dp,dpi=420,isRound=false,chinSize=0dp,orientation=landscape"
)
@Composable
private fun LandscapePreview() {
    GcTheme {
        GcBanner(
            modifier = Modifier
                .height(1000.dp)
                .padding(16.dp),
            imageInnerVerticalPadding = 64.dp,
            imageInnerHorizontalPadding = 64.dp,
            text = longText
        )
    }
}

/**
 * Tallest of the default-padding previews at 600dp. It still uses longText, so the column scrolls.
 */
@Preview
@Composable
fun PreviewLong() {
    GcTheme {
        GcBanner(
            modifier = Modifier
                .height(600.dp)
                .padding(16.dp),
            text = longText
        )
    }
}
