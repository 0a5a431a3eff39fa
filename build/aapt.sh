#!/bin/bash
# Unpacks the AAR libraries (classes onto the class path, resources beside them) and compiles the
# app's resources with theirs into R.java and one resource APK for Robolectric.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
libs=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  # AARs still built against the old support library are rewritten to AndroidX first
  if unzip -p "$a" classes.jar > $t/classes.tmp 2>/dev/null && unzip -p $t/classes.tmp | grep -aqE 'android/support/v(4/app/Fragment|7/app/AppCompatActivity)\b'; then
    java -cp "$t/jetifier/*" build/Jetify.java "$a" "$a.jetified" && mv "$a.jetified" "$a"
  fi
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && libs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && pkgs+=("$p")
done
rm -rf $t/classes/META-INF $t/classes.tmp
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${libs[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.norrara.presentation
P
