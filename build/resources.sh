#!/usr/bin/env bash
# Unpacks the AARs, puts their classes in the build output (on both class paths), and links the app's and the AARs' resources with Debian's aapt: writes every R class the code imports
# and the resources apk that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1 target=$2
aar=$target/aar res=$target/aar-res gen=$target/generated-sources/r
rm -rf "$res" "$gen" "$aar"/*/
mkdir -p "$res" "$gen" "$target/classes/com/android/tools"
for f in "$aar"/*.aar; do
    mkdir "${f%.aar}"
    (cd "${f%.aar}" && jar xf "$f")
    for j in "${f%.aar}"/classes.jar "${f%.aar}"/libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF)
    done
done
dirs=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && dirs+=(-S "$base/stubs/res")
pkgs=me.saih.mvvm:com.huantansheng.easyphotos:androidx.databinding.library
for d in "$aar"/*/; do
    name=$(basename "$d")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs=$pkgs:$pkg
    [ -d "$d/res" ] || continue
    cp -r "$d/res" "$res/$name"
    # aapt v1 rejects three forms in these AARs: fix the copies.
    find "$res/$name" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    dirs+=(-S "$res/$name")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$pkgs"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorvimex.editvideo
PROPS
