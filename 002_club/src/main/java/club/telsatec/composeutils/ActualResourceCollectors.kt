/*
 * Lazily builds lookup maps from resource name to Compose resource and exposes them as read-only
 * extension properties on Res. Only the drawable map gets entries, by passing it to
 * _collectCommonMainDrawable0Resources; the string, string array, plural string and font maps stay
 * empty. Each map is built once, on the first read of its property, and the same instance is
 * returned after that.
 */
package club.telsatec.composeutils

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allDrawableResourcesMap by lazy {
  val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.DrawableResource>()
  _collectCommonMainDrawable0Resources(map)
  map
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allStringResourcesMap by lazy {
  val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.StringResource>()
  // Nothing is added here, so any lookup in allStringResources returns null.
  map
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allStringArrayResourcesMap by lazy {
  val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>()
  map
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allPluralStringResourcesMap by lazy {
  val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>()
  map
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allFontResourcesMap by lazy {
  val map = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.FontResource>()
  map
}

/**
 * The declared type is read-only Map, so callers cannot add entries to the mutable map behind it.
 */
val Res.allDrawableResources: Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) get() = allDrawableResourcesMap
val Res.allStringResources: Map<kotlin.String, org.jetbrains.compose.resources.StringResource>
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) get() = allStringResourcesMap
val Res.allStringArrayResources: Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) get() = allStringArrayResourcesMap
val Res.allPluralStringResources: Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) get() = allPluralStringResourcesMap
val Res.allFontResources: Map<kotlin.String, org.jetbrains.compose.resources.FontResource>
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class) get() = allFontResourcesMap
