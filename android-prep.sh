#!/usr/bin/env bash
# Called by Maven in generate-sources:  android-prep.sh <basedir> <build dir> [regex of AAR paths whose res/ aapt must skip]
# 1) puts the classes of every AAR dependency on the class path (unzipped into target/classes,
#    test-only AARs into target/test-classes), first-on-Maven-classpath wins like a JVM class path;
# 2) runs aapt over src/main/res + every AAR's res  ->  R.java (app + each AAR package) and resources.ap_;
# 3) writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
base=$1; out=$2; skipres=${3:-^$}
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$fw" ]; then
  echo "[android-prep] installing aapt + android-framework-res (apt-get)" >&2
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mapfile -t main < <(tr ':' '\n' < "$out/aars-main.txt" | grep . || true)   # written by dependency:build-classpath
mapfile -t all  < <(tr ':' '\n' < "$out/aars-test.txt" | grep . || true)
rm -rf "$out/aar"; mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/aapt"
unjar() { unzip -qn "$1" -d "$2"; }   # -n: never overwrite -> the AAR listed first wins, as on a class path
res=(); pkgs=(); n=0
for aar in "${main[@]}"; do
  d="$out/aar/$(printf %03d $n)-$(basename "$aar" .aar)"; n=$((n+1))
  unzip -qo "$aar" -d "$d"
  # aapt1 does not know the <id name=".."/> shorthand used by newer AARs (e.g. savedstate 1.1.0)
  if [ -d "$d/res" ]; then find "$d/res" -name 'values*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$out/classes"; done
  if [ -d "$d/res" ] && ! grep -qE "$skipres" <<<"$aar"; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for aar in "${all[@]}"; do                                  # AARs only on the test class path
  printf '%s\n' "${main[@]}" | grep -qxF "$aar" && continue
  d="$out/aar/test-$(basename "$aar" .aar)"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$out/test-classes"; done
done
rm -f "$out/classes/META-INF/MANIFEST.MF" "$out/test-classes/META-INF/MANIFEST.MF"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
sed -e "s/\${package}/$pkg/g" -e "s/\${applicationId}/$pkg/g" "$base/src/main/AndroidManifest.xml" > "$out/aapt/AndroidManifest.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$pkg" | sort -u | paste -sd: -)
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -I "$fw" -M "$out/aapt/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/aapt/resources.ap_" ${extra:+--extra-packages "$extra"}
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$out/aapt/AndroidManifest.xml" "$out/aapt/resources.ap_" "$pkg" > "$out/test-classes/com/android/tools/test_config.properties"
