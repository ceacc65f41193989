#!/usr/bin/env bash
# Puts the AAR libraries on the class path and builds the app's resources with Debian's aapt:
# unpacks each AAR copied by maven-dependency-plugin, adds its classes to target/classes (test AARs
# to target/test-classes), makes R.java and the resource apk, gives every library package an R
# that reads the app's, and writes the file Robolectric finds the resources and manifest through.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
app_package=com.ellanix.easybus
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = folder of AARs, $2 = classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    echo "$dir" >> "$target/aar/unpacked.list"
  done
}

rm -f "$target/aar/unpacked.list"
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

# aapt 10 reads resources made by aapt2 only after these three changes.
res_args=()
while read -r dir; do
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  find "$dir/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
    's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]+") format="[^"]*"#$1#g' {} +
  find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
done < "$target/aar/unpacked.list"

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.apk"

# Library classes read the R of their own package: each gets one whose classes extend the app's.
app_r=$gen/${app_package//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
while read -r dir; do
  [ -f "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] || continue
  out=$gen/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $(awk '{print $2}' "$dir/R.txt" | sort -u); do
      echo "  public static final class $type extends $app_package.R.$type {}"
    done
    echo "}"
  } > "$out"
done < "$target/aar/unpacked.list"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=$app_package
EOF
