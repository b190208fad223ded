#!/bin/bash
# Run by app/pom.xml before compiling:
#  1. app/target/src: symlinks to every file of src/main/java except those in build/not-compiling.txt, and to stubs/android;
#  2. R classes (app/target/generated-sources/r) and the resources apk (app/target/resources.ap_) from src/main/res and
#     the AARs' res, made by aapt2; R.id keeps the numbers of unnamed/ViewIds*.java and IdConstants.java;
#  3. app/target/test-classes/com/android/tools/test_config.properties, which points Robolectric at both.
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/app/target
framework=/usr/share/android-framework-res/framework-res.apk
package=com.fenronia.android.gongwen

rm -rf "$target/src" && mkdir -p "$target/src"
excluded=$(mktemp)
grep -v '^#' "$root/build/not-compiling.txt" | sed '/^$/d' | sort > "$excluded"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
  comm -23 - "$excluded" | while read -r f; do
    mkdir -p "$target/src/$(dirname "$f")"
    ln -s "$root/src/main/java/$f" "$target/src/$f"
  done
rm -f "$excluded"
[ -d "$root/stubs/android" ] && ln -s "$root/stubs/android" "$target/src/stubs"

# R.id values from the numeric id tables (ViewIds9 is an older table that nothing uses)
mkdir -p "$target/aapt/flat"
python3 - "$root/src/main/java/unnamed" "$package" > "$target/aapt/stable-ids.txt" <<'PY'
import re, sys
ids = {}
for name in ['ViewIds', 'ViewIds2', 'ViewIds3', 'ViewIds4', 'ViewIds5', 'ViewIds6', 'ViewIds7', 'ViewIds8', 'IdConstants']:
    text = open('%s/%s.java' % (sys.argv[1], name)).read()
    for key, value in re.findall(r'(\w+) = (0[xX][0-9a-fA-F]+|\d+);', text):
        ids[key] = int(value, 0)
for key in sorted(ids):
    print('%s:id/%s = 0x%08x' % (sys.argv[2], key, ids[key]))
PY

args=()
extra=()
for dir in "$root"/libs/target/aars/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$target/aapt/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$target/aapt/flat/$name.zip"
    args+=(-R "$target/aapt/flat/$name.zip")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$target/aapt/flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$target/aapt/flat/app.zip"
args+=(-R "$target/aapt/flat/app.zip")
# packages whose R the code imports
extra+=($(grep -v '^#' "$root/build/r-packages.txt"))

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt2 link --auto-add-overlay --manifest "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  --stable-ids "$target/aapt/stable-ids.txt" --java "$target/generated-sources/r" -o "$target/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${extra[@]}" | sed '/^$/d' | grep -vx "$package" | sort -u | paste -sd:)"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
