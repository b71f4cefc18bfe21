#!/usr/bin/env bash
# Run by the pom (generate-sources), after the AARs are copied to target/aar-files:
# unpacks each AAR (its classes go to the classpath through target/classes, the test ones'
# through target/test-classes), makes R for the app and for every library package, the
# resource APK that Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=()
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r \
  target/generated-test-resources/com/android/tools
for file in target/aar-files/*.aar; do
  aar=target/aar/$(basename "$file" .aar)
  if [ ! -d "$aar" ]; then
    unzip -q -o "$file" -d "$aar"
    # aapt v1 does not read <id name="x"/>
    [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -path '*values*' \
      -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  case "$aar" in */monitor-*) classes=target/test-classes ;; *) classes=target/classes ;; esac
  [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$classes" -x 'META-INF/*'
  packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J target/generated-sources/r -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" -F target/resources.ap_
cat > target/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.selrevik.svaeboj
PROPS
