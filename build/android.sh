#!/bin/bash
# Unpacks the Android libraries (AARs, the viewpagerindicator apklib) and runs Debian's aapt:
# library classes go to target/classes (test-only ones to target/test-classes), R is generated
# for the app and every library package, and Robolectric is told where the resources are.
set -e
target=$1; framework=$2; base=$3
out=$target/android; gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res=(); pkgs=()
unpack() { # archive dir classes-dir [jars]
  rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"
  for jar in ${4-"$2"/classes.jar "$2"/libs/*.jar}; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*" -d "$3" 2>/dev/null || [ $? = 11 ]; }
  done
  if [ -d "$2/res" ] && [ -n "$(ls -A "$2/res")" ]; then
    res+=(-S "$2/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$2/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$out"/aar/*.aar; do unpack "$aar" "${aar%.aar}" "$target/classes"; done
for aar in "$out"/test-aar/*.aar; do [ -f "$aar" ] && unpack "$aar" "${aar%.aar}" "$target/test-classes"; done
for lib in "$out"/apklib/*.apklib; do
  unpack "$lib" "${lib%.apklib}" "$target/classes" ""
  # android-all's LinearLayout has a hidden method of this name: keep the library's own apart.
  find "${lib%.apklib}/src" -name IcsLinearLayout.java \
    -exec sed -i 's/hasDividerBeforeChildAt(/hasIcsDividerBeforeChildAt(/g' {} +
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.evsavex.yuelai
PROPS
