#!/usr/bin/env bash
# Unpacks each AAR that libs/pom.xml copied: res/ and the manifest into aar/<name>/ for aapt, classes.jar
# contents merged into the libs module's classes. Called with the libs module's build dir.
set -euo pipefail
target=$1
mkdir -p "$target/classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=$target/aar/$name
  [ -f "$dir/AndroidManifest.xml" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$f" 'res/*' AndroidManifest.xml classes.jar -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -x META-INF/MANIFEST.MF -d "$target/classes"
done
