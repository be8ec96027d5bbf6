#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# and runs aapt. Usage: .ci/aar.sh BUILD_DIR (run from the project root).
set -euo pipefail
B=$1
rm -rf "$B/aar/x"
mkdir -p "$B/aar/x" "$B/classes" "$B/test-classes" "$B/generated-sources/r"
RES=() PKGS=()
# x ZIP DIR ERE: extract the members of ZIP whose names match ERE
x() { local m; mkdir -p "$2"; m=$(unzip -Z1 "$1" | grep -E "$3" || true); [ -z "$m" ] || unzip -qo "$1" $m -d "$2"; }
for f in "$B"/aar/main/*.aar; do
    d=$B/aar/x/$(basename "$f" .aar)
    x "$f" "$d" '^(classes\.jar|libs/.*\.jar|res/.*[^/]|R\.txt|AndroidManifest\.xml)$'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$B/classes"; done
    [ -s "$d/R.txt" ] || continue
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$d/res" ] || continue
    # aapt1 wants <item type="id"> for <id>, no format on android: attrs, and every id of R.txt declared
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
    mkdir -p "$d/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      comm -23 <(awk '$2=="id"{print $3}' "$d/R.txt" | sort -u) \
               <(cat "$d"/res/values*/*.xml | grep -o '<item type="id" name="[^"]*"' | cut -d'"' -f4 | sort -u) |
          sed 's#.*#    <item type="id" name="&"/>#'
      echo '</resources>'; } > "$d/res/values/aar_ids.xml"
    RES+=(-S "$d/res")
done
# AARs that only the tests bring (androidx.test:monitor ...): classes into test-classes
for f in "$B"/aar/test/*.aar; do
    [ ! -f "$B/aar/main/$(basename "$f")" ] || continue
    d=$B/aar/x/test/$(basename "$f" .aar)
    x "$f" "$d" '^(classes\.jar|libs/.*\.jar)$'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$B/test-classes"; done
done
APP_RES=()
[ ! -d src/main/res ] || APP_RES=(-S src/main/res)
[ ! -d src/main/assets ] || APP_RES+=(-A src/main/assets)
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${APP_RES[@]}" "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J "$B/generated-sources/r" -F "$B/resources.ap_"
