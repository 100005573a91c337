#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go where javac
# and surefire see them), then runs Debian's aapt over the app's res/ and every AAR's res/: it writes
# R for com.zenrinex.klimatic and each library package, the resources .ap_, and Robolectric's
# test_config.properties.
set -e
base="$1"; t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
res=(-S "$base/src/main/res"); pkgs=()
for kind in main test; do
  out="$t/classes"; [ $kind = test ] && out="$t/test-classes"
  mkdir -p "$out"
  for aar in "$t/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ $kind = test ] && continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
gen="$t/generated-sources/r"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$fw" -J "$gen" --extra-packages "com.jalberel.circleseekbar:$extra" \
  -F "$t/resources.ap_"
cfg="$t/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zenrinex.klimatic
PROPS
