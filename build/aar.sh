#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied every AAR
# to target/aar/<scope>/<artifactId>-<version>.aar. Does what the Android Gradle plugin would:
#  1. AAR classes.jar + libs/*.jar -> target/classes (test-scope AARs -> target/test-classes), so they are on
#     the compile and test class paths of kotlinc, javac and surefire.
#  2. aapt: R.java for the app and for every library whose R.txt is not empty (same ids), and target/resources.ap_.
#  3. Robolectric's test_config.properties (binary resources from resources.ap_).
#  4. The app's sources: src/main/java less the first-commit files named in build/left-out.txt -> target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target A=$PWD/target/aar FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

for f in "$A"/*/*.aar; do unzip -qqo "$f" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "${f%.aar}" || [ $? = 11 ]; done
for d in "$A"/*/*/; do
  out=$T/classes; [[ $d == "$A"/test/* ]] && out=$T/test-classes
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out" -x META-INF/MANIFEST.MF; done
done

# aapt 1 (Debian, API 29 framework) does not know the aapt2 shorthand <id name=".."/> nor android:lStar (API 31).
sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g; /<attr name="android:lStar" *\/>/d' \
  "$A"/*/*/res/values*/*.xml 2>/dev/null || true
S=(-S src/main/res) P=()
for d in "$A"/*/*/; do
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && S+=(-S "$d"res)
  [ -s "$d"R.txt ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${P[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.zalsano.app.plus
EOF

rm -rf "$T/app-src" && cp -r src/main/java "$T/app-src"
{ grep -v '^ *\(#\|$\)' build/left-out.txt || true; } | sed 's#^#target/app-src/#' | xargs -r rm -f
