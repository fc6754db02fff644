#!/usr/bin/env bash
# Prepares the Android parts Maven cannot do itself (run by pom.xml in generate-sources):
#  1. unpacks every AAR dependency (classes into target/classes, test-only ones into target/test-classes),
#  2. runs Debian's aapt over src/main/res, stubs/src/main/res and every AAR's res, generating R for the
#     manifest package, the AAR packages and each own package whose built code (other than a committed
#     R.java, which is that R) reads R,
#  3. lays the source tree that is compiled (target/src-main): src/main/java and stubs/src/main/java
#     less the files named in build-excludes.txt,
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$out/classes" "$out/test-classes" "$out/aar-x"

# 3. the compiled source tree
src=$out/src-main
rm -rf "$src"; mkdir -p "$src"
excludes=$(grep -v '^\s*#' "$base/build-excludes.txt" | awk 'NF && !/^!/ {print $1}')
keeps=$(awk '/^!/ {print substr($1, 2)}' "$base/build-excludes.txt")
for root in src/main/java stubs/src/main/java; do
  [ -d "$base/$root" ] || continue
  (cd "$base/$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r f; do
    path="$root/$f"; skip=
    for e in $excludes; do case "$path" in "$e"*) skip=1; break;; esac; done
    for k in $keeps; do case "$path" in "$k"*) skip=; break;; esac; done
    if [ -n "$skip" ]; then continue; fi
    mkdir -p "$src/$(dirname "$f")"; ln -sf "$base/$path" "$src/$f"
  done
done

# 1. AARs
unpack() { # $1 = folder of AARs, $2 = classes folder
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$out/aar-x/$(basename "$1")-$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
      for j in "$dir"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
      if [ -d "$dir/res" ]; then # aapt of Android 10 cannot read two things newer libraries carry
        find "$dir/res" -name '*.xml' -exec sed -i -E \
          -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's| android:lStar="[^"]*"||g' \
          -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
          -e 's|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="\1"/>|g' \
          -e 's|"@id/|"@+id/|g' \
          -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
        python3 "$base/scripts/unmacro.py" "$dir/res"
        # its framework is Android 10: configurations of API 30 and later name resources it lacks
        find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
      fi
    fi
    echo "$dir"
  done
}
main_aars=$(unpack "$out/aar" "$out/classes")
unpack "$out/aar-test" "$out/test-classes" > /dev/null
# the support library ARouter calls: classes only (its res clash with androidx)
for aar in "$out"/aar-classes-only/*.aar; do
  if [ -e "$aar" ]; then
    unzip -p "$aar" classes.jar > "$out/aar-x/classes-only.jar"; unzip -qo "$out/aar-x/classes-only.jar" -d "$out/classes"
  fi
done

# 2. aapt
pkgs=""; resargs=(-S "$base/src/main/res")
if [ -d "$base/stubs/src/main/res" ]; then resargs+=(-S "$base/stubs/src/main/res"); fi
for dir in $main_aars; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resargs+=(-S "$dir/res"); pkgs="$pkgs $p"; fi
done
own=$(cd "$src" && grep -RlP --exclude=R.java '(?<![\w.])R\.(anim|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|raw|string|style|styleable|xml)\b' . | while read -r f; do
  imp=$(grep -oP '^import\s+\K[\w.]+(?=\.R\s*;?\s*$)' "$f" | head -1 || true)
  if [ -n "$imp" ]; then echo "$imp"; else grep -oP '^package\s+\K[\w.]+' "$f" | head -1; fi
done | sort -u)
# and each package whose R is read by its full name (pkg.R.type.name)
own="$own $( (cd "$src" && grep -RhoP --exclude=R.java '(?<![\w.])[a-z]\w*(\.\w+)+(?=\.R\.(anim|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|raw|string|style|styleable|xml)\b)' . || true) | sort -u)"
pkgs=$(echo $pkgs $own | tr ' ' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${resargs[@]}" -I "$framework" \
  $( if [ -d "$base/src/main/assets" ]; then echo "-A $base/src/main/assets"; fi ) \
  -J "$src" --extra-packages "$pkgs" -F "$out/resources.ap_"

# 4. Robolectric's view of the app
mkdir -p "$out/test-classes/com/android/tools"
pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
{ echo "android_resource_apk=$out/resources.ap_"; echo "android_merged_manifest=$manifest"
  echo "android_custom_package=$pkg"
  if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi; } \
  > "$out/test-classes/com/android/tools/test_config.properties"
