#!/usr/bin/env bash
# Prepares the build in BUILD_DIR (the Maven build directory):
#  1. copies src/main/java, less the files listed in build/excluded.txt, to BUILD_DIR/src-main;
#  2. unpacks the AARs (BUILD_DIR/aar-files) and puts their classes in BUILD_DIR/classes;
#  3. compiles the AARs' and the app's resources with Debian's aapt2 and links them into BUILD_DIR/resources.apk,
#     with the R classes in BUILD_DIR/generated-sources/r.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
BD=${1:-target}
RES=${2:-src/main/res}
EXCLUDED=$(realpath "${EXCLUDED:-build/excluded.txt}")
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
# R packages the code imports besides the app's and the libraries'
EXTRA_PACKAGES=com.facebook:com.solraren.android:com.garvezo.data.network.graphql:com.batch.android

# 1. sources
rm -rf "$BD/src-main"; mkdir -p "$BD/src-main"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
  | grep -vxF -f "$EXCLUDED" | tar -cf - -T - ) | tar -xf - -C "$BD/src-main"

# 2. AAR classes (the classes folder starts afresh, so that no class of an excluded file stays)
rm -rf "$BD/classes"; mkdir -p "$BD/classes" "$BD/aars"
for f in "$BD"/aar-files/*.aar; do
  d="$BD/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for aar in "$BD"/aars/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$BD/classes"
  done
done

# 3. resources
FLAT="$BD/res-flat"; mkdir -p "$FLAT"
LINK=()
for aar in "$BD"/aars/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  EXTRA_PACKAGES="$EXTRA_PACKAGES:$pkg"
  if [ ! -f "$FLAT/$name.zip" ]; then
    tmp="$BD/res-lib/$name"; rm -rf "$tmp"; mkdir -p "$tmp"
    for d in "$aar"/res/*/; do
      q=$(basename "$d")
      if [[ "$q" =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
      cp -r "$d" "$tmp/"
    done
    "$AAPT2" compile --dir "$tmp" -o "$FLAT/$name.zip"
  fi
  LINK+=(-R "$FLAT/$name.zip")
done
rm -f "$FLAT/app.zip"
if [ -d "$RES" ]; then
  "$AAPT2" compile --dir "$RES" -o "$FLAT/app.zip"
  LINK+=(-R "$FLAT/app.zip")
fi
rm -rf "$BD/generated-sources/r"; mkdir -p "$BD/generated-sources/r"
"$AAPT2" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$BD/generated-sources/r" --extra-packages "$EXTRA_PACKAGES" -o "$BD/resources.apk" "${LINK[@]}"
