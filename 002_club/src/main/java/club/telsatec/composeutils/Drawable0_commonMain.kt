/*
 * Declares one lazily built DrawableResource per image as an extension property on Res.drawable,
 * and registers every one of them by name through _collectCommonMainDrawable0Resources. Each
 * property body wraps a single ResourceItem, whose path is the MD prefix plus "drawable/" plus a
 * file name, inside a DrawableResource whose id is "drawable:" plus the property name. No object
 * is built until its property is first read, either directly by calling code or by the collector
 * while it fills the map. Adding an image takes a new property and a matching map.put line, with
 * the property name, id suffix and key kept identical.
 */
package club.telsatec.composeutils

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * The annotation targets the lazy delegate field, not the property. Equal numbers recur across
 * entries: backarrow and telsatec_backarrow share one, and icon, slotcaricon and
 * telsatec_slotcaricon share another. A repeated value here is therefore not by itself a conflict
 * between entries.
 */
@delegate:ResourceContentHash(-311953795)
internal val Res.drawable.add: DrawableResource by lazy {
      // The lambda runs on the first read of Res.drawable.add, and its result is cached, so later
      // reads return the same DrawableResource. An extension property has no backing field, so the
      // delegate sits in one top-level field, and every read, whatever the receiver, shares that
      // single instance. Kotlin's default lazy mode is synchronized, so two threads reading first
      // at the same moment still build it only once.
      DrawableResource(
  "drawable:add",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/add.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1510910088)
internal val Res.drawable.backarrow: DrawableResource by lazy {
      // In each ResourceItem the empty first set lists no qualifiers, so the item is not tied to
      // any locale, theme or density and is the only candidate for this resource. The two -1
      // arguments leave offset and size unset, so the whole file at the path is read rather than a
      // slice of a larger packed file.
      DrawableResource(
  "drawable:backarrow",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/backarrow.png", -1, -1),
    )
)
}

/**
 * call_spk, call_spk_active and telsatec_call_spk_on each carry a different annotation number and
 * point at different files, so none of them is a second name for another.
 */
@delegate:ResourceContentHash(1730852968)
internal val Res.drawable.call_spk: DrawableResource by lazy {
      DrawableResource(
  "drawable:call_spk",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/call_spk.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-561289056)
internal val Res.drawable.call_spk_active: DrawableResource by lazy {
      // The id string must read "drawable:" plus the property name; renaming the property without
      // also changing this id and the collector key leaves the three names out of step.
      DrawableResource(
  "drawable:call_spk_active",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/call_spk_active.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(2130052814)
internal val Res.drawable.chevronbackward: DrawableResource by lazy {
      // Unlike the .png entries around it, this path ends in .webp. telsatec_chevronbackward does
      // the same, while both chevronforward entries use .png.
      DrawableResource(
  "drawable:chevronbackward",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/chevronbackward.webp", -1, -1),
    )
)
}

/**
 * chevronforward and telsatec_chevronforward carry the same annotation number, as the two
 * chevronbackward entries do with each other, yet all four stay separate keys.
 */
@delegate:ResourceContentHash(-1128225217)
internal val Res.drawable.chevronforward: DrawableResource by lazy {
      DrawableResource(
  "drawable:chevronforward",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/chevronforward.png", -1, -1),
    )
)
}

/**
 * close_white_x shares its annotation number with telsatec_close_white_x, while
 * telsatec_outline_close_24, another close entry, has a number of its own and is an .xml file.
 */
@delegate:ResourceContentHash(737779974)
internal val Res.drawable.close_white_x: DrawableResource by lazy {
      DrawableResource(
  "drawable:close_white_x",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/close_white_x.png", -1, -1),
    )
)
}

/**
 * delete and telsatec_delete carry different annotation numbers, unlike most plain and telsatec_
 * pairs here, so a shared number cannot be relied on to pair entries.
 */
@delegate:ResourceContentHash(7279441)
internal val Res.drawable.delete: DrawableResource by lazy {
      DrawableResource(
  "drawable:delete",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/delete.png", -1, -1),
    )
)
}

/**
 * edit has no telsatec_ counterpart; add, home, others, invertedgepetto and search_24px likewise
 * stand alone.
 */
@delegate:ResourceContentHash(495610009)
internal val Res.drawable.edit: DrawableResource by lazy {
      DrawableResource(
  "drawable:edit",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/edit.png", -1, -1),
    )
)
}

/**
 * The path ends in .jpg, as do telsatec_parchment and loading. The extension in each path has to
 * match the packaged file exactly.
 */
@delegate:ResourceContentHash(1388575371)
internal val Res.drawable.telsatec: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec.jpg", -1, -1),
    )
)
}

/**
 * telsatec_android, telsatec_darkicon, telsatec_hourglass, telsatec_menu and telsatec_parchment
 * exist only in prefixed form, with no unprefixed entry beside them.
 */
@delegate:ResourceContentHash(520492987)
internal val Res.drawable.telsatec_android: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_android",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_android.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1510910088)
internal val Res.drawable.telsatec_backarrow: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_backarrow",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_backarrow.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1363619264)
internal val Res.drawable.telsatec_call_spk_on: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_call_spk_on",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_call_spk_on.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(2130052814)
internal val Res.drawable.telsatec_chevronbackward: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_chevronbackward",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_chevronbackward.webp", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1128225217)
internal val Res.drawable.telsatec_chevronforward: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_chevronforward",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_chevronforward.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(737779974)
internal val Res.drawable.telsatec_close_white_x: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_close_white_x",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_close_white_x.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1317950273)
internal val Res.drawable.telsatec_darkicon: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_darkicon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_darkicon.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1634261738)
internal val Res.drawable.telsatec_delete: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_delete",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_delete.png", -1, -1),
    )
)
}

/**
 * Nothing in the declaration marks this as XML rather than a bitmap: DrawableResource and
 * ResourceItem are built the same way, and only the extension at the end of the path differs.
 */
@delegate:ResourceContentHash(-1418051373)
internal val Res.drawable.telsatec_help: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_help",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_help.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(888271269)
internal val Res.drawable.telsatec_hourglass: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_hourglass",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_hourglass.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1522068999)
internal val Res.drawable.telsatec_icon: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_icon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_icon.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1488669839)
internal val Res.drawable.telsatec_menu: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_menu",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_menu.png", -1, -1),
    )
)
}

/**
 * Another .xml entry. telsatec_help, telsatec_notes, telsatec_outline_close_24, telsatec_profile, the
 * save icon variants, telsatec_speaker_off and search_24px are all .xml, and the rest are bitmaps.
 */
@delegate:ResourceContentHash(-1859858306)
internal val Res.drawable.telsatec_notes: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_notes",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_notes.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(434100551)
internal val Res.drawable.telsatec_outline_close_24: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_outline_close_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_outline_close_24.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1100527440)
internal val Res.drawable.telsatec_parchment: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_parchment",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_parchment.jpg", -1, -1),
    )
)
}

/**
 * telsatec_plastickits and plastickits share an annotation number; telsatec_poweroff and poweroff
 * do too, as do telsatec_train and train.
 */
@delegate:ResourceContentHash(-1099480707)
internal val Res.drawable.telsatec_plastickits: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_plastickits",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_plastickits.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1831838614)
internal val Res.drawable.telsatec_poweroff: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_poweroff",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_poweroff.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(441698815)
internal val Res.drawable.telsatec_profile: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_profile",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_profile.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1003871796)
internal val Res.drawable.telsatec_refresh: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_refresh",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_refresh.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-520802776)
internal val Res.drawable.telsatec_saveicon: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_saveicon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_saveicon.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1672829400)
internal val Res.drawable.telsatec_saveicondark: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_saveicondark",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_saveicondark.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-466518669)
internal val Res.drawable.telsatec_saveicondisabled: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_saveicondisabled",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_saveicondisabled.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1893582855)
internal val Res.drawable.telsatec_settingsbtn: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_settingsbtn",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_settingsbtn.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1384052507)
internal val Res.drawable.telsatec_slotcaricon: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_slotcaricon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_slotcaricon.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1871382948)
internal val Res.drawable.telsatec_speaker_off: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_speaker_off",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_speaker_off.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1682968759)
internal val Res.drawable.telsatec_staticicon: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_staticicon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_staticicon.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-155794057)
internal val Res.drawable.telsatec_train: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_train",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_train.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1272916973)
internal val Res.drawable.telsatec_underconstruction: DrawableResource by lazy {
      DrawableResource(
  "drawable:telsatec_underconstruction",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/telsatec_underconstruction.png", -1, -1),
    )
)
}

/**
 * gepettoicon and telsatec_icon are distinct keys pointing at different file names, though both
 * carry the same annotation number. Removing either breaks lookups by that exact name.
 */
@delegate:ResourceContentHash(1522068999)
internal val Res.drawable.gepettoicon: DrawableResource by lazy {
      // Although gepettoicon and telsatec_icon carry the same annotation number, each lazy block
      // builds its own DrawableResource with its own id and path.
      DrawableResource(
  "drawable:gepettoicon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/gepettoicon.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(995694496)
internal val Res.drawable.home: DrawableResource by lazy {
      DrawableResource(
  "drawable:home",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/home.png", -1, -1),
    )
)
}

/**
 * icon, slotcaricon and telsatec_slotcaricon share one annotation number but keep separate ids and
 * paths. Each must stay listed in the collector under its own key.
 */
@delegate:ResourceContentHash(1384052507)
internal val Res.drawable.icon: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/icon.png", -1, -1),
    )
)
}

/**
 * invertedgepetto and gepettoicon carry different annotation numbers and files; the shared word in
 * their names links nothing in the code.
 */
@delegate:ResourceContentHash(-1426834225)
internal val Res.drawable.invertedgepetto: DrawableResource by lazy {
      DrawableResource(
  "drawable:invertedgepetto",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/invertedgepetto.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(399713179)
internal val Res.drawable.loading: DrawableResource by lazy {
      DrawableResource(
  "drawable:loading",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/loading.jpg", -1, -1),
    )
)
}

@delegate:ResourceContentHash(2142337405)
internal val Res.drawable.others: DrawableResource by lazy {
      DrawableResource(
  "drawable:others",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/others.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1099480707)
internal val Res.drawable.plastickits: DrawableResource by lazy {
      DrawableResource(
  "drawable:plastickits",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/plastickits.png", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1831838614)
internal val Res.drawable.poweroff: DrawableResource by lazy {
      DrawableResource(
  "drawable:poweroff",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/poweroff.png", -1, -1),
    )
)
}

/**
 * refresh and telsatec_refresh carry different annotation numbers and point at different files.
 */
@delegate:ResourceContentHash(-1804009039)
internal val Res.drawable.refresh: DrawableResource by lazy {
      DrawableResource(
  "drawable:refresh",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/refresh.png", -1, -1),
    )
)
}

/**
 * saveicon and telsatec_saveicon share an annotation number, and so do the dark and disabled pairs.
 * All six stay separate entries with their own keys.
 */
@delegate:ResourceContentHash(-520802776)
internal val Res.drawable.saveicon: DrawableResource by lazy {
      DrawableResource(
  "drawable:saveicon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/saveicon.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-1672829400)
internal val Res.drawable.saveicondark: DrawableResource by lazy {
      DrawableResource(
  "drawable:saveicondark",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/saveicondark.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(-466518669)
internal val Res.drawable.saveicondisabled: DrawableResource by lazy {
      DrawableResource(
  "drawable:saveicondisabled",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/saveicondisabled.xml", -1, -1),
    )
)
}

/**
 * search_24px is the only .xml entry with neither a telsatec_ prefix nor a save icon name.
 */
@delegate:ResourceContentHash(-1357394615)
internal val Res.drawable.search_24px: DrawableResource by lazy {
      DrawableResource(
  "drawable:search_24px",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/search_24px.xml", -1, -1),
    )
)
}

@delegate:ResourceContentHash(1384052507)
internal val Res.drawable.slotcaricon: DrawableResource by lazy {
      DrawableResource(
  "drawable:slotcaricon",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/slotcaricon.png", -1, -1),
    )
)
}

/**
 * The property name staticmodel differs from its counterpart telsatec_staticicon, yet both carry
 * the same annotation number. The map key follows the property name, "staticmodel", not the other
 * entry's name.
 */
@delegate:ResourceContentHash(-1682968759)
internal val Res.drawable.staticmodel: DrawableResource by lazy {
      DrawableResource(
  "drawable:staticmodel",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/staticmodel.png", -1, -1),
    )
)
}

/**
 * train is the last property, matching the last put in the collector; both lists follow the same
 * order, which makes a missing put easy to spot.
 */
@delegate:ResourceContentHash(-155794057)
internal val Res.drawable.train: DrawableResource by lazy {
      DrawableResource(
  "drawable:train",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/train.png", -1, -1),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are bare names without the "drawable:" prefix that the ids carry; a mistyped key still
  // compiles, but a lookup by the real name then finds nothing.
  map.put("add", Res.drawable.add)
  map.put("backarrow", Res.drawable.backarrow)
  map.put("call_spk", Res.drawable.call_spk)
  map.put("call_spk_active", Res.drawable.call_spk_active)
  map.put("chevronbackward", Res.drawable.chevronbackward)
  map.put("chevronforward", Res.drawable.chevronforward)
  map.put("close_white_x", Res.drawable.close_white_x)
  map.put("delete", Res.drawable.delete)
  map.put("edit", Res.drawable.edit)
  // telsatec is a key on its own; the telsatec_ entries that follow are separate keys, not
  // children of it.
  map.put("telsatec", Res.drawable.telsatec)
  map.put("telsatec_android", Res.drawable.telsatec_android)
  map.put("telsatec_backarrow", Res.drawable.telsatec_backarrow)
  map.put("telsatec_call_spk_on", Res.drawable.telsatec_call_spk_on)
  map.put("telsatec_chevronbackward", Res.drawable.telsatec_chevronbackward)
  map.put("telsatec_chevronforward", Res.drawable.telsatec_chevronforward)
  map.put("telsatec_close_white_x", Res.drawable.telsatec_close_white_x)
  map.put("telsatec_darkicon", Res.drawable.telsatec_darkicon)
  map.put("telsatec_delete", Res.drawable.telsatec_delete)
  // telsatec_help is the first .xml entry put into the map; the map's value type holds
  // DrawableResource for every format alike.
  map.put("telsatec_help", Res.drawable.telsatec_help)
  map.put("telsatec_hourglass", Res.drawable.telsatec_hourglass)
  map.put("telsatec_icon", Res.drawable.telsatec_icon)
  map.put("telsatec_menu", Res.drawable.telsatec_menu)
  map.put("telsatec_notes", Res.drawable.telsatec_notes)
  map.put("telsatec_outline_close_24", Res.drawable.telsatec_outline_close_24)
  map.put("telsatec_parchment", Res.drawable.telsatec_parchment)
  map.put("telsatec_plastickits", Res.drawable.telsatec_plastickits)
  map.put("telsatec_poweroff", Res.drawable.telsatec_poweroff)
  map.put("telsatec_profile", Res.drawable.telsatec_profile)
  map.put("telsatec_refresh", Res.drawable.telsatec_refresh)
  map.put("telsatec_saveicon", Res.drawable.telsatec_saveicon)
  map.put("telsatec_saveicondark", Res.drawable.telsatec_saveicondark)
  map.put("telsatec_saveicondisabled", Res.drawable.telsatec_saveicondisabled)
  map.put("telsatec_settingsbtn", Res.drawable.telsatec_settingsbtn)
  map.put("telsatec_slotcaricon", Res.drawable.telsatec_slotcaricon)
  map.put("telsatec_speaker_off", Res.drawable.telsatec_speaker_off)
  map.put("telsatec_staticicon", Res.drawable.telsatec_staticicon)
  map.put("telsatec_train", Res.drawable.telsatec_train)
  map.put("telsatec_underconstruction", Res.drawable.telsatec_underconstruction)
  // From here the puts switch from telsatec_ names back to unprefixed ones; the order matters only
  // to a map that keeps insertion order, never to lookups by key.
  map.put("gepettoicon", Res.drawable.gepettoicon)
  map.put("home", Res.drawable.home)
  map.put("icon", Res.drawable.icon)
  map.put("invertedgepetto", Res.drawable.invertedgepetto)
  map.put("loading", Res.drawable.loading)
  map.put("others", Res.drawable.others)
  map.put("plastickits", Res.drawable.plastickits)
  map.put("poweroff", Res.drawable.poweroff)
  map.put("refresh", Res.drawable.refresh)
  map.put("saveicon", Res.drawable.saveicon)
  map.put("saveicondark", Res.drawable.saveicondark)
  map.put("saveicondisabled", Res.drawable.saveicondisabled)
  // search_24px keeps its digits and underscore in the key exactly as in the property and file
  // name.
  map.put("search_24px", Res.drawable.search_24px)
  map.put("slotcaricon", Res.drawable.slotcaricon)
  map.put("staticmodel", Res.drawable.staticmodel)
  // A property added above without its own put here can be reached only by direct reference and
  // never appears in the filled map.
  map.put("train", Res.drawable.train)
}

/**
 * Every ResourceItem path in this file is this prefix plus "drawable/" plus a file name. For
 * example, add resolves to "composeResources/club.telsatec.composeutils/drawable/add.png". Changing
 * the prefix moves every lookup at once, so it must keep matching the folder the files are
 * packaged under.
 */
private const val MD: String = "composeResources/club.telsatec.composeutils/"
