#!/usr/bin/env bash
# generate-sources step: puts each AAR's classes on the class path, makes their res readable for
# Debian's aapt (Android 10), compiles the app's resources into R classes and the resource apk
# that Robolectric loads. Usage: prepare.sh TARGET_DIR GEN_DIR
set -euo pipefail
T=$1; GEN=$2; B=$(cd "$(dirname "$0")" && pwd); P=$(dirname "$B")
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$GEN"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aars/$n"
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    [ -d "$d/res" ] && python3 "$B/aarres.py" fix "$d/res"
  fi
  if [ ! -f "$T/classes/.aar-$n" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
    done
    touch "$T/classes/.aar-$n"
  fi
done
if [ ! -f "$T/android-compat.apk" ]; then
  aapt package -f -x -M "$B/android-compat/AndroidManifest.xml" -S "$B/android-compat/res" -F "$T/android-compat.apk"
fi
args=()
[ -d "$P/src/main/res" ] && args+=(-S "$P/src/main/res")
for d in "$T"/aars/*/res; do args+=(-S "$d"); done
[ -d "$P/src/main/assets" ] && args+=(-A "$P/src/main/assets")
rm -rf "$GEN" "$T/rtxt"; mkdir -p "$GEN" "$T/rtxt"
aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" -I "$FW" -I "$T/android-compat.apk" \
  "${args[@]}" --custom-package com.privitra.colorpalette --extra-packages com.module:com.common.module \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/rtxt" 2>&1 | grep -v 'Package not found\|^$' >&2 || true
[ -f "$GEN/com/privitra/colorpalette/R.java" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$B/aarres.py" r "$T/rtxt/R.txt" "$GEN" "$T"/aars/*
