#!/bin/sh
# Run by Maven (generate-sources) after the AARs are copied into target/aar: unpacks them, installs Debian's
# aapt and framework resources when missing, puts each AAR's classes on the class path
# (target/classes), and packs the app's and the libraries' resources into target/app.ap_ with one
# id space, writing the libraries' R classes (the app keeps its checked-in R.java).
set -e
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mkdir -p target/classes target/generated-sources/r
res_args="" packages=""
for aar in target/aar/*.aar; do
  lib=${aar%.aar}/
  if [ ! -d "$lib" ]; then
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$lib" 2>/dev/null || true
    # This aapt knows the framework of API 29 and reads the <item type="id"> form only.
    rm -rf "$lib"res/*-v3[0-9]*
    find "$lib" -path '*/res/values*' -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|g' {} +
  fi
  for jar in "$lib"classes.jar "$lib"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$lib"res ] && [ -s "$lib"R.txt ]; then
    res_args="$res_args -S $lib""res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib"AndroidManifest.xml | head -n 1)
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  -I "$FRAMEWORK" -J target/generated-sources/r --extra-packages "${packages#:}" -F target/app.ap_
rm -f target/generated-sources/r/com/example/R.java
