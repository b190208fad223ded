#!/bin/bash
# Unpacks each AAR copied to $1/aar: its res and manifest into $1/aars/NAME, its classes into $1/classes.
set -e
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds top-level functions (activityViewModels, viewModelScope...) through the module files
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
  # this aapt2's framework-res lacks android:lStar (API 31)
  [ -d "$dir/res" ] && grep -rl 'android:lStar' "$dir/res" | xargs -r sed -i '/android:lStar/d'
  touch "$dir/.done"
done
# The WeChat SDK's classes say class version 51 (Java 7) but carry no stack map frames, which the JVM's verifier needs
# from version 51 on (Android's dex has no use for them): marked version 50, the JVM verifies them the older way.
wx="$target/aars/com.tencent.mm.opensdk.wechat-sdk-android/classes.jar"
if [ -f "$wx" ]; then
  unzip -Z1 "$wx" '*.class' | while read -r f; do
    printf '\x32' | dd of="$target/classes/$f" bs=1 seek=7 count=1 conv=notrunc status=none
  done
fi
