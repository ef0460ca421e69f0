#!/usr/bin/env bash
# aapt over src/main/AndroidManifest.xml, src/main/res and the res of every AAR in $1/aars.txt:
# R.java for com.naver.vapp, for each AAR's package and for each other R package that the sources import
# (unless the sources hold that R class), the resource package app.ap_, and the test_config.properties
# through which Robolectric reads them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
aarres=$target/aar-res
rm -rf "$aarres" "$target/generated-sources/r"; mkdir -p "$aarres" "$target/generated-sources/r"
args=(); pkgs=()
for aar in $(tr ':' ' ' < "$target/aars.txt"); do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' -d "$aarres/$name" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aarres/$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$aarres/$name/res" ] && args+=(-S "$aarres/$name/res")
done
# the R packages that the built sources import, less those whose R class the sources hold
while read -r pkg; do
  [ -f "$target/generated-sources/app-src/${pkg//.//}/R.java" ] || pkgs+=("$pkg")
done < <(grep -rhoE '^import [a-z0-9_.]+\.R(\.[a-z]+)?;?$' --include=*.java --include=*.kt "$target/generated-sources/app-src" "$root/stubs" 2>/dev/null \
         | sed -E 's/^import ([a-z0-9_.]+)\.R.*/\1/' | grep -v '^android$' | sort -u)
# Debian's aapt does not know the <id> tag that newer libraries write: give it the older <item type="id"> form
find "$aarres" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g'
# nor a format on a platform attribute inside a styleable, nor a layout's reference to an id that a later view declares
find "$aarres" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
find "$aarres" -path '*/res/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
assets=; [ -d "$root/src/main/assets" ] && assets="$root/src/main/assets"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.naver.vapp$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$framework" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  ${assets:+-A "$assets"} -F "$target/app.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.naver.vapp
PROPS
