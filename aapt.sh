#!/bin/sh
# Called by Maven (generate-sources) after maven-dependency-plugin listed the AAR files in
# target/aars.txt (compile/runtime) and target/aars-test.txt (test only).
set -e
cd "$(dirname "$0")"
T=target
APP=com.ixbelia.fazalahmadchishti.videos
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. Unpack each AAR; its classes.jar goes to target/classes (or target/test-classes)
unpack() {  # $1 = list file, $2 = classes dir
  for a in $(tr ':' ' ' < $T/$1); do
    d=$T/aars/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d $T/$2
  done
}
unpack aars.txt classes
unpack aars-test.txt test-classes

# 2. App resources and all AAR resources in one aapt run (the app's first), with an R class for
#    each AAR that has resources (non-empty R.txt)
RES="-S src/main/res"; PKGS=$APP
for a in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aars/$(basename "$a" .aar)
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_

# 3. Point Robolectric at the compiled resources
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS
