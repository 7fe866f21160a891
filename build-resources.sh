#!/bin/bash
# Run by Maven in generate-sources. Unpacks the AndroidX AARs that the dependency plugin copied
# into target/aar (and target/aar-test), puts their classes into the build's class folders, and
# compiles their resources together with the app's own into target/resources.ap_ with Debian's
# aapt, which also writes the libraries' R classes. The app's R.java is hand-written:
# src/main/res/values/public.xml pins its ids. Robolectric finds the apk and the manifest
# through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
unpacked=target/aar-unpacked
gen=target/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" target/classes target/test-classes/com/android/tools
resources=()
packages=()
for aar in target/aar/*.aar target/aar-test/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=target/classes
    [[ $aar == target/aar-test/* ]] && classes=target/test-classes
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [[ $aar == target/aar/* ]]; then
        # aapt 1 rejects <id name="..."/>; the older form means the same.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx androidx.appcompat | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
    -J "$gen" -F target/resources.ap_ --custom-package androidx.appcompat --extra-packages "$extra"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" \
    > target/test-classes/com/android/tools/test_config.properties
