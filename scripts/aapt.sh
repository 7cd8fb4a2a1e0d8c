#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with Debian's aapt v1: R classes for every package
# and the resource package Robolectric loads. Called by the pom (generate-sources) with the build dir.
set -euo pipefail
target=$1
aars=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/res-config/com/android/tools"
args=(-S "$root/src/main/res")
pkgs=()
for lib in "$aars"/*/; do
  [ -f "$lib/AndroidManifest.xml" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  [ -d "$lib/res" ] || continue
  # aapt v1 reads neither <id name=…/>, forward "@id/" references, nor a format on android: attrs.
  find "$lib/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/"@id\//"@+id\//g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
  args+=(-S "$lib/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/res-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.torreno.tarot
PROPS
echo "aapt: R generated for com.torreno.tarot and ${#pkgs[@]} library packages"
