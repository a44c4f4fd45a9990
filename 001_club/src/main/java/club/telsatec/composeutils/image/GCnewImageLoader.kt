/*
 * Builds a Coil ImageLoader with a disk cache in a named subfolder of the app cache dir and a
 * memory cache, each sized as a fraction. It also records, in top-level flags, whether each cache
 * is enabled and that a loader exists.
 */
package club.telsatec.composeutils.image

import android.app.Application
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.util.DebugLogger

fun gCnewImageLoader(application: Application,maxDbPercent:Double=.05, maxRamPercent:Double=.2, cacheName:String="image_cache")= run{
    // Only an exact zero disables a cache; any other fraction enables it.
    gCimageDiskCacheEnabled = if (maxDbPercent==0.0) CachePolicy.DISABLED else CachePolicy.ENABLED
    gCimageRamCacheEnabled= if (maxRamPercent==0.0) CachePolicy.DISABLED else CachePolicy.ENABLED
    val imageLoader = ImageLoader.Builder(application)

        .diskCache {
            DiskCache.Builder()
                .directory(application.cacheDir.resolve(cacheName))
                .maxSizePercent(maxDbPercent)
                .build()
        }
        .logger(DebugLogger())
        .memoryCache {
            MemoryCache.Builder(application)
                .maxSizePercent(maxRamPercent)
                .build()
        }
        .respectCacheHeaders(false)
        .build()
    coil2IsUsed=true
    imageLoader
}
var coil2IsUsed = false
var gCimageDiskCacheEnabled=CachePolicy.DISABLED
var gCimageRamCacheEnabled=CachePolicy.DISABLED
