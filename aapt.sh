#!/bin/sh
# Called by the build with every AAR's path: unpacks each AAR, puts its classes on the class paths
# and makes R.java for the app and for each AAR's package with aapt.
set -e
root=$(pwd)
mkdir -p target/classes target/r target/test-classes/com/android/tools
n=0
res=""
pkgs=""
for aar in "$@"; do
    n=$((n + 1))
    dir=target/aar/$n
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages "$pkgs" -J target/r -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$root/src/main/AndroidManifest.xml" "$root/target/resources.ap_" \
    > target/test-classes/com/android/tools/test_config.properties
