#!/bin/sh
# Makes R.java for club.telsatec and the library packages whose classes use R, and the resource apk that
# Robolectric loads, from the project's res/ and the unpacked AARs' res/ (the project's own come first).
# $1: the module's target folder, $2: the unpacked AARs, $3: the compose resources (packed as assets)
set -e
cd "$(dirname "$0")"
res=""
[ -d src/main/res ] && res="-S src/main/res"
for d in "$2"/*/res; do res="$res -S $d"; done
# The apk is only for tests: its manifest adds their host activity, as ui-test-manifest does.
mkdir -p "$1/test-classes/com/android/tools" "$1/test-manifest"
sed 's|</application>|    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" android:theme="@android:style/Theme.Material.Light.NoActionBar" />\n    </application>|' \
    src/main/AndroidManifest.xml > "$1/test-manifest/AndroidManifest.xml"
mkdir -p "$1/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$1/test-manifest/AndroidManifest.xml" $res -A "$3" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.compose.foundation:androidx.compose.material3:androidx.compose.material3.adaptive.layout:androidx.compose.ui:androidx.compose.ui.graphics:androidx.core:androidx.core.viewtree:androidx.customview.poolingcontainer:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.navigationevent:androidx.savedstate:androidx.startup:androidx.transition:androidx.window:coil.base:coil3.core:com.google.zxing.client.android \
    -J "$1/generated-sources/r" -F "$1/resources.ap_"
# Robolectric finds the apk through this file.
cat > "$1/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$1/test-manifest/AndroidManifest.xml
android_resource_apk=$1/resources.ap_
android_merged_assets=$3
android_custom_package=club.telsatec
END
