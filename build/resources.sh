#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths, compiles and links the Android resources with aapt2,
# writes the R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r
mkdir -p $T/aar-x $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
links=()
packages=()
unpack() { # aar, class folder
  local aar=$1 out=$2 name x
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  mkdir -p "$x"
  unzip -qo "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    aapt2 compile --dir "$x/res" -o "$T/flat/$name.zip"
    links+=(-R "$T/flat/$name.zip")
  fi
  if [ -s "$x/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
echo "$extra" > $T/extra-packages.txt
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay --warn-manifest-validation \
  "${links[@]}" -R $T/flat/app.zip "${assets[@]}" \
  --java $T/generated-sources/r --custom-package com.zenranor.id.sticker --extra-packages "$extra" \
  --min-sdk-version 21 --target-sdk-version 34 -o $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.zenranor.id.sticker
PROPS
