/*
 * Holds shared mutable settings: a flag and two Coil cache policies, both starting enabled.
 */
package club.telsatec.composeutils.image

import coil3.request.CachePolicy

var coil2IsUsed = false

var gCimageDiskCacheEnabled : CachePolicy = CachePolicy.ENABLED
var gCimageRamCacheEnabled : CachePolicy = CachePolicy.ENABLED
