#!/usr/bin/env bash
# Build step of pom.xml: unpacks each AAR into target/aar/<name>, puts its classes into target/classes,
# and makes R (and the resource package with the assets) for the app and each library with resources, with Debian's aapt.
# usage: aapt.sh <target dir> <framework-res.apk> <aar files...>
set -e
target=$1 framework=$2
shift 2
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res=() packages=()
for aar in "$@"; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # the support library is there for arouter-api's classes; its resources clash with AndroidX core's
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $package != android.support.* ]]; then
    res+=(-S "$dir/res")
    packages+=("$package")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
