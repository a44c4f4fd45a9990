/*
 * Draws one image from whichever of several sources is supplied, checking them in a fixed order:
 * vector, integer resource, DrawableResource, bitmap, URL, then file name. A file name can also be
 * a "word" label. Otherwise it is resolved as a path, then inside the cache folder, and finally
 * loaded from a base URL. GcImage keeps a remembered flag: when fullImageOnClick is set, a click
 * turns it on and shows GcFullImagePopup, whose onDismiss turns it off. GcFullImageCarousel pages
 * through a files array full screen, drawing each page by calling GcImage back with zero size,
 * corner and padding and with the full-image click turned off. Keyboard arrows, on-screen arrows,
 * a page counter and a close button all drive one shared pager state or the dismiss callback.
 */
package club.telsatec.composeutils.image

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.telsatec.composeutils.PlatformBitmap
import club.telsatec.composeutils.PlatformFile
import club.telsatec.composeutils.isDark
import club.telsatec.composeutils.toImageBitmap
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Only the first matching branch of the when below renders, so a caller that supplies several
 * sources sees just the earliest one in the order vector, imageResource, imageResourceRes,
 * imageBitmap, imageFromUrl, imageFile. If none is given, nothing is drawn except a possible
 * popup.
 */
@Composable
actual fun GcImage(
    modifier: Modifier?,
    size: Dp,
    cornerSize: Dp,
    paddingSize: Dp,
    contentScale: ContentScale?,
    contentDescription: String?,
    imageFile: String?,
    imageResource:Int,
    imageResourceRes:DrawableResource?,
    imageBitmap: PlatformBitmap?,
    imageVector: ImageVector?,
    imageFromUrl: String?,
    urlForImages: String?,
    errorImage: DrawableResource?,
    fallbackImage: DrawableResource?,
    placeHolderImage: DrawableResource?,
    files: Array<String>?,
    fullImageOnClick: Boolean,
    folder: String?,
    needsDownload: (() -> Unit)?,
    onClick: (() -> Unit)?,
    onUpdate: (() -> Unit)?
) {
    // A null contentScale means FillBounds.
    @Suppress("NAME_SHADOWING")
    val contentScale = contentScale ?: ContentScale.FillBounds
    // Survives recomposition through remember. The clickable built below sets it to true and the
    // popup's onDismiss resets it, so it is the only switch for the full-image view.
    var imageClickedForFull by remember { mutableStateOf(false) }
    val context = LocalPlatformContext.current
    // A null folder falls back to the relative path ".". The result is both the second place a
    // file name is looked up and the folder handed to the popup.
    val localCacheDirPath = folder ?: "."
    val localCacheDir = PlatformFile(localCacheDirPath)
    // The order of the chain matters: padding sits outermost, the clip and click area sit inside
    // it, and size applies last to the content. For example, size 48.dp with padding 4.dp takes
    // about 56.dp across when the incoming constraints allow.
    val updateFinalModifier = { m: Modifier ->
        var mf = m.padding(paddingSize)
        mf = mf.clip(RoundedCornerShape(CornerSize(cornerSize)))
        if(fullImageOnClick) {
            // In this mode onClick is never invoked, so a click only opens the full-image view.
            mf = mf.clickable { imageClickedForFull = true }
        }
        else {
            mf = mf.clickable { onClick?.invoke() }
        }
        // The size is applied after the clickable area
        if(size != 0.dp) {
            // A size of 0.dp adds no size modifier, leaving the layout to the caller's modifier.
            // The carousel relies on this by passing 0.dp with fillMaxSize.
            mf = mf.size(size)
        }
        mf
    }
    // The caller's modifier comes first in the chain, so anything it sets wraps around the
    // padding, clip and click handling added here.
    val modifierCleared = updateFinalModifier(modifier ?: Modifier)
    // The popup is composed in addition to the image, not instead of it, so the thumbnail keeps
    // rendering while the popup is open.
    if (imageClickedForFull) {
        // The popup receives the cache directory's absolutePath rather than the raw folder
        // argument, so a null folder reaches it in resolved form.
        GcFullImagePopup(
            imageFile = imageFile,
            imageResource = imageResource,
            imageResourceRes = imageResourceRes,
            imageBitmap = imageBitmap,
            files = files,
            folder = localCacheDir.absolutePath,
            urlForImages = urlForImages,
            errorImage = errorImage,
            fallbackImage = fallbackImage,
            placeHolderImage = placeHolderImage,
            onDismiss = { imageClickedForFull = false }
        )
    }
    when {
        (imageVector != null) -> {
            // This branch always uses FillBounds and does not read the contentScale argument.
            Image(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = modifierCleared,
                contentScale = ContentScale.FillBounds
            )
        }
        (imageResource != 0 ) -> {
            // An imageResource of 0 means no integer resource. Any nonzero value takes priority
            // over every source checked after it.
            LegacyImageResource(imageResource, modifierCleared, contentDescription, contentScale)
        }
        (imageResourceRes != null) -> {
            Image(
                painter = painterResource(imageResourceRes),
                contentDescription = contentDescription,
                modifier = modifierCleared,
                contentScale = contentScale
            )
        }
        (imageBitmap != null) -> {
            Image(
                bitmap = imageBitmap.toImageBitmap(),
                contentDescription = contentDescription,
                modifier = modifierCleared,
                contentScale = contentScale
            )
        }
        (imageFromUrl != null) -> {
            // The URL is handed to Coil unchanged. Here, and in the download branch further down,
            // a successful load calls onUpdate, while a file found locally does not.
            val imageRequest = ImageRequest.Builder(context)
                .data(imageFromUrl)
                .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = contentDescription,
                modifier = modifierCleared,
                placeholder = placeHolderImage?.let { painterResource(it) },
                error = errorImage?.let { painterResource(it) },
                fallback = fallbackImage?.let { painterResource(it) },
                contentScale = contentScale,
                onSuccess = { onUpdate?.invoke() }
            )
        }
        (imageFile != null) -> {
            // Any name beginning with "word" is drawn as text instead of being loaded as an image.
            if (imageFile.startsWith("word")) {
                // Only the second token is shown: "word Hello there" splits into ["word", "Hello",
                // "there"] and displays "Hello". A name with no space gives one token, and nothing
                // at all is drawn.
                val textImg = imageFile.split(" ")
                if (textImg.size > 1) {
                    // word must have words!
                    Box(
                        modifier = modifierCleared,
                        contentAlignment = Alignment.Center
                    ) {
                        // The text color follows isDark() so the label stays readable against the
                        // current theme.
                        Text(
                            text = textImg[1],
                            color = if (isDark()) Color.White else Color.Black,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            else {
                val imgFile = PlatformFile(imageFile)
                // The name is first tried as given, whether absolute or relative to the working
                // directory. Only if that file does not exist is it tried again inside the cache
                // folder.
                val imgFileOrCache: PlatformFile? = if (imgFile.exists()) {
                    imgFile
                } else {
                    // This builds the child path of localCacheDir from the same name, so "a.png"
                    // is looked for as a.png inside the folder.
                    val localFile = PlatformFile(localCacheDir, imageFile)
                    if (localFile.exists()) {
                        localFile
                    } else {
                        null
                    }
                }
                if (imgFileOrCache != null) {
                    val imageRequest = ImageRequest.Builder(context)
                        .data(imgFileOrCache.absolutePath)
                        .build()
                    // A local hit is loaded through Coil by its absolutePath. This branch passes
                    // no onSuccess, so onUpdate is not called here.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = contentDescription,
                        modifier = modifierCleared,
                        placeholder = placeHolderImage?.let { painterResource(it) },
                        error = errorImage?.let { painterResource(it) },
                        fallback = fallbackImage?.let { painterResource(it) },
                        contentScale = contentScale
                    )
                } else {
                    // It is called from composition, so it runs again on every recomposition that
                    // reaches this branch while the file is still missing.
                    needsDownload?.invoke()
                    // The base and the name are joined with plain string concatenation and no
                    // separator is added. A base ending in "/img/" with name "a.png" gives
                    // ".../img/a.png".
                    val finalBaseUrl = urlForImages ?: gCgetImagesBaseUrl()
                    val imageRequest = ImageRequest.Builder(context)
                        .data(finalBaseUrl + imageFile)
                        .build()
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = contentDescription,
                        modifier = modifierCleared,
                        placeholder = placeHolderImage?.let { painterResource(it) },
                        error = errorImage?.let { painterResource(it) },
                        fallback = fallbackImage?.let { painterResource(it) },
                        contentScale = contentScale,
                        onSuccess = { onUpdate?.invoke() }
                    )
                }
            }
        }
    }
}

/**
 * Shows a black full-screen pager. With a files array there is one page per entry; without one
 * there is a single page built from the other sources.
 */
@Composable
actual fun GcFullImageCarousel(imageFile: String?,
                        imageResource: Int,
                        imageResourceRes: DrawableResource?,
                        imageBitmap: PlatformBitmap?,
                        files: Array<String>?,
                        folder: String?,
                        urlForImages: String?,
                        errorImage: DrawableResource?,
                        fallbackImage: DrawableResource?,
                        placeHolderImage: DrawableResource?,
                        onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()

    // Determine initial page index
    val initialPage = if (files != null && imageFile != null) {
        // indexOf returns -1 when imageFile is not in the array, and takeIf turns that into page
        // 0. For files ["a", "b", "c"], imageFile "c" opens page 2 and "z" opens page 0.
        files.indexOf(imageFile).takeIf { it >= 0 } ?: 0
    } else 0

    // A null array gives one page. An empty array gives 0 pages, and then no page content, arrows
    // or counter are shown.
    val pageCount = files?.size ?: 1
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pageCount }
    )

    // Keyboard handling with onKeyEvent modifier; the box takes the focus when the carousel opens,
    // so that the keys reach it.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the carousel first enters composition and moves focus to
    // the Box, so key events reach it without a click first.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // onKeyEvent sits outside focusable in the same chain, so keys delivered to the focused node
    // pass through this handler.
    val keyModifier = Modifier
        .fillMaxSize()
        .background(Color.Black)
        .onKeyEvent { keyEvent: KeyEvent ->
            if (keyEvent.type == KeyEventType.KeyDown) {
                when (keyEvent.key) {
                    Key.DirectionLeft -> {
                        // At the first page nothing scrolls, but the key still returns true and
                        // stays consumed.
                        if (pagerState.currentPage > 0) {
                            // animateScrollToPage suspends, so it is launched in the remembered
                            // scope instead of running inside the event handler.
                            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                        }
                        true
                    }
                    Key.DirectionRight -> {
                        // The upper limit is pageCount - 1. On a 3-page carousel, Right works from
                        // pages 0 and 1 only.
                        if (pagerState.currentPage < pageCount - 1) {
                            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        }
                        true
                    }
                    Key.Escape -> {
                        // Escape only calls onDismiss. Closing the carousel is left to whoever
                        // supplied the callback.
                        onDismiss()
                        true
                    }
                    else -> false
                }
            } else false
        }
        .focusRequester(focusRequester)
        .focusable()

    Box(
        modifier = keyModifier,
        contentAlignment = Alignment.Center
    ) {
        // Horizontal Pager for swipeable carousel
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            val currentFile = files?.getOrNull(page) ?: imageFile
            // When files is given, the resource and bitmap sources are cleared. Inside GcImage
            // they rank ahead of imageFile, so passing them would show the same picture on every
            // page. fullImageOnClick = false keeps a click from opening another popup.
            GcImage(
                modifier = Modifier.fillMaxSize(),
                size = 0.dp,
                cornerSize = 0.dp,
                paddingSize = 0.dp,
                contentScale = ContentScale.Fit,
                // Only pass the current image to GcImage
                imageFile = currentFile,
                imageResource = if (files == null) imageResource else 0,
                imageResourceRes = if (files == null) imageResourceRes else null,
                imageBitmap = if (files == null) imageBitmap else null,
                urlForImages = urlForImages,
                errorImage = errorImage,
                fallbackImage = fallbackImage,
                placeHolderImage = placeHolderImage,
                folder = folder,
                fullImageOnClick = false
            )
        }

        // Previous Arrow (left side)
        if (pageCount > 1 && pagerState.currentPage > 0) {
            // The back arrow appears only with more than one page and when not on page 0. This
            // matches the Left key's bounds.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable {
                        // currentPage is read when the click happens, so each click moves one page
                        // from wherever the pager is at that moment.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    }
                    .padding(16.dp)
            ) {
                // The chevron is two strokes meeting at the left middle. On the 24.dp canvas it
                // runs from about (16.8, 4.8) to (7.2, 12) to (16.8, 19.2) in dp.
                Canvas(modifier = Modifier.size(24.dp)) {
                    val strokeWidth = 3.dp.toPx()
                    val width = size.width
                    val height = size.height
                    drawLine(
                        color = Color.White,
                        start = Offset(width * 0.7f, height * 0.2f),
                        end = Offset(width * 0.3f, height * 0.5f),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round
                    )
                    drawLine(
                        color = Color.White,
                        start = Offset(width * 0.3f, height * 0.5f),
                        end = Offset(width * 0.7f, height * 0.8f),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round
                    )
                }
            }
        }

        // Next Arrow (right side)
        if (pageCount > 1 && pagerState.currentPage < pageCount - 1) {
            // The forward arrow mirrors the back arrow and disappears on the last page, pageCount
            // - 1.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable {
                        // The same one-page step as the Right key, launched in the shared scope.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                    .padding(16.dp)
            ) {
                // Mirrored chevron: (7.2, 4.8) to (16.8, 12) to (7.2, 19.2) dp on the 24.dp
                // canvas, pointing right.
                Canvas(modifier = Modifier.size(24.dp)) {
                    val strokeWidth = 3.dp.toPx()
                    val width = size.width
                    val height = size.height
                    drawLine(
                        color = Color.White,
                        start = Offset(width * 0.3f, height * 0.2f),
                        end = Offset(width * 0.7f, height * 0.5f),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round
                    )
                    drawLine(
                        color = Color.White,
                        start = Offset(width * 0.7f, height * 0.5f),
                        end = Offset(width * 0.3f, height * 0.8f),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round
                    )
                }
            }
        }

        // Slide indicator at bottom
        if (pageCount > 1) {
            // The counter is hidden for a single page, the same as both arrows.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The display is 1-based: page index 0 of 3 shows "1 / 3".
                Text(
                    text = "${pagerState.currentPage + 1} / $pageCount",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Close button
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(24.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable { onDismiss() }
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The X is two diagonals drawn corner to corner across the full 24.dp canvas. Round
            // caps stick out slightly past the corners.
            Canvas(modifier = Modifier.size(24.dp)) {
                val strokeWidth = 3.dp.toPx()
                drawLine(
                    color = Color.White,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, size.height),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
                drawLine(
                    color = Color.White,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, 0f),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}
