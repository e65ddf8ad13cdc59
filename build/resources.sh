#!/usr/bin/env bash
# Resource step of the Maven build: unpacks the AAR dependencies, runs aapt over the app's and the
# libraries' resources (R.java for every package, plus the resources APK that Robolectric reads) and
# writes Robolectric's test_config.properties.
# Usage: resources.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/aar-x"
res_args=(); pkgs=()
for aar in "$target"/aar/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-x/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
done
# AARs that only the tests use (Robolectric's androidx.test) go on the test class path.
for aar in "$target"/aar-all/*.aar; do
    [ -e "$aar" ] && [ ! -e "$target/aar/$(basename "$aar")" ] || continue
    dir=$target/aar-x/test-$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${pkgs[*]:-}")
app_res=(); [ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$manifest" \
    "${app_res[@]}" "${res_args[@]}" -I "$framework" ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"
# The checked-in Manifest.java is the app's own; aapt's copy would clash with it.
rm -f "$target/generated-sources/r/com/brasarex/veryhttp/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.brasarex.veryhttp
PROPS
