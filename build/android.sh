#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path, res for aapt) and runs Debian's aapt
# to make every R class the code imports and the resources apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T; exec 9>$T/.android.lock; flock 9
rm -rf $T/aar-res $T/generated-sources/r.new
mkdir -p $T/generated-sources/r.new  $T/classes $T/aar-classes $T/test-aar-classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
for aar in $(find $T/aars -name '*.aar' | sort); do
  name=$(echo "${aar#$T/aars/}" | sed 's|/[^/]*$||; s|/|_|g')
  dest=$T/aar-classes
  case "$name" in androidx_test_*) dest=$T/test-aar-classes ;; esac
  tmp=$T/aar-res/$name
  mkdir -p "$tmp"
  unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$dest" && rm -rf "$tmp/classes.jar" "$dest/META-INF"
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ] && [ "$dest" = "$T/aar-classes" ]; then res_args+=(-S "$tmp/res"); fi
done
cp -r $T/aar-classes/. $T/classes/
PKGS=com.meituan.android.yoda:com.meituan.epassport:com.sankuai.erp.checkout:com.sankuai.erp.module.printer:com.sankuai.erp.platform:com.sankuai.erp.printlib:com.sankuai.erp.xpush:core.support:sankuai.erp.actions
for m in $T/aar-res/*/AndroidManifest.xml; do
  PKGS=$PKGS:$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="//; s/"//')
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J $T/generated-sources/r.new -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" -F $T/resources.ap_
rm -rf $T/generated-sources/r && mv $T/generated-sources/r.new $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.sankuai.erp.waiter
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
PROPS
# Stand-ins for the native libraries the app loads (stubs/native), built for this machine into target/native.
J=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p $T/native
for c in stubs/native/*.c; do
  gcc -shared -fPIC -O2 -I"$J/include" -I"$J/include/linux" -o $T/native/lib$(basename "$c" .c).so "$c"
done
