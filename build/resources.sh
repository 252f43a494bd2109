#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar (and target/test-aar), puts their classes on the
# class path, and runs Debian's aapt over the app's res and the libraries' res: it writes R.java for the
# app and for each library package, and target/resources.apk, which Robolectric loads.
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/tmp" "$t/res-patched"

unpack() { # $1: aar, $2: where its classes go
  d="$1.d"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$1")
  fi
  if [ ! -f "$d/.unpacked" ] || [ ! -d "$2" ] || [ "$2/.stamp" -ot "$d/.unpacked" ] 2>/dev/null; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
    done
    touch "$d/.unpacked"
  fi
}
for a in "$t"/aar/*.aar; do [ -f "$a" ] && unpack "$a" "$t/classes"; done
for a in "$t"/test-aar/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done

# aapt v1 cannot read some AAR XML as it comes: patch copies, never the originals.
libres="" packages=""
for d in "$t"/aar/*.aar.d; do
  [ -d "$d/res" ] || continue
  name=$(basename "$d" .aar.d)
  p="$t/res-patched/$name"
  rm -rf "$p" && cp -r "$d/res" "$p"
  find "$p" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"/d' -e '/<attr format="[^"]*" name="android:lStar"/d' \
    -e 's#android:lStar="[^"]*"##g' {} +
  libres="$libres -S $p"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
done

rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $libres $assets \
  --extra-packages "${packages#:}" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/resources.apk"

# core >= 1.7 reads the lStar index that aapt v1 cannot make: give it the index of lStar.
coreR="$t/generated-sources/r/androidx/core/R.java"
if [ -f "$coreR" ] && ! grep -q ColorStateListItem_android_lStar "$coreR"; then
  i=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$coreR" | head -1)
  sed -i "s/\(public static final int ColorStateListItem_lStar *= *[0-9]*;\)/\1\n        public static final int ColorStateListItem_android_lStar = $i;/" "$coreR"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.talletec.dailywinr
PROPS
