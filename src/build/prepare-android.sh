#!/usr/bin/env bash
# Called by Maven (generate-sources). Args: <project.build.directory> <framework-res.apk> <manifest> <app res dir> <app assets dir>
# 1. unzip every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar) into target/aar/<name>
# 2. unzip classes.jar + libs/*.jar of main AARs into target/classes, of test AARs into target/test-classes
# 3. run aapt over the app res + every AAR res (and the app assets): R.java for the app and each AAR package, and resources.ap_
set -euo pipefail
B="$1"; FRAMEWORK="$2"; MANIFEST="$3"; APP_RES="$4"; APP_ASSETS="$5"
OUT="$B/android"; GEN="$B/generated-sources/aapt"
mkdir -p "$B/classes" "$B/test-classes" "$OUT"
rm -rf "$GEN" "$B/aar"; mkdir -p "$GEN"

res_args=(); pkgs=()
extract() { # $1 = dir with .aar files, $2 = classes output dir, $3 = main|test
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar); d="$B/aar/$3/$name"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    if [ "$3" = main ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
}
extract "$B/aar-files/main" "$B/classes" main
extract "$B/aar-files/test" "$B/test-classes" test

# several AARs can share a package (e.g. support-vector-drawable + animated-vector-drawable)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  -S "$APP_RES" "${res_args[@]}" \
  -A "$APP_ASSETS" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
