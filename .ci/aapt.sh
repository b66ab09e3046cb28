#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class path and makes R and the resource APK with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
aars=target/jetified
mkdir -p target/classes target/generated-sources/r "$aars"
java -cp 'target/jetifier/*' .ci/Jetify.java target/aars "$aars"
res=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$framework" -A src/main/assets \
  -J target/generated-sources/r -F target/resources.ap_ ${extra:+--extra-packages "$extra"}
