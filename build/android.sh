#!/usr/bin/env bash
# Prepares the Android parts that Maven cannot: run by the pom in generate-sources.
#   $1 target dir; AARs copied to target/aar (main), target/aar-support (old support library)
#   and target/aar-test (test only); JETIFIER_CP: class path of jetifier-processor.
# 1. jetifies the support-library AARs, 2. unpacks each AAR's classes.jar and libs/*.jar onto the
# class path, 3. links res/ with every AAR's res/ through aapt into R and a resources apk,
# 4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
package=com.brileno.sabaksmartcenter

# 1. AARs built on the old support library (copied to target/aar-support) go to target/aar jetified
for aar in "$target"/aar-support/*.aar; do
  out=$target/aar/$(basename "$aar")
  if [ ! -f "$out" ]; then
    java -cp "$JETIFIER_CP" "$base/build/Jetify.java" "$aar" "$out"
  fi
done

unpack() { # aar dir, class output dir
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    out=$target/aar-unpacked/$name
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
    fi
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ] # 11: no META-INF
    done
  done
}
mkdir -p "$target/classes" "$target/test-classes"
unpack "$target/aar" "$target/classes"
[ -d "$target/aar-test" ] && unpack "$target/aar-test" "$target/test-classes"

# 3. resources: the app's res first, each library's res as an overlay
res_args=(-S "$base/src/main/res")
extra=()
for aar in "$target"/aar/*.aar; do
  out=$target/aar-unpacked/$(basename "$aar" .aar)
  [ -d "$out/res" ] && res_args+=(-S "$out/res")
  if [ -s "$out/R.txt" ] || [ -d "$out/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then extra+=("$pkg"); fi
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package "$package" \
  --extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)" \
  "${res_args[@]}"

# 4. Robolectric's test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
