#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin:copy-dependencies has copied every AAR to target/aar/.
#  1. unpacks each AAR into target/aars/<name>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes,
#     where javac (compile class path) and surefire (test class path) see them
#  3. runs aapt (v1) once over the app's res plus every AAR's res, writing
#     R.java for the app package and for each AAR package that has a non-empty R.txt,
#     and the binary resources target/<name>.ap_ that Robolectric loads.
# Usage: android-resources.sh <basedir> <build dir> <output .ap_>
set -euo pipefail
base=$1
build=$2
apk=$3
framework=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

aars=$build/aars
gen=$build/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$build/classes"

res_args=()
pkgs=()
for aar in "$build"/aar/*.aar; do
  d=$aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$build/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

mkdir -p "$(dirname "$apk")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$apk"
