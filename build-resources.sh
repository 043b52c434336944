#!/usr/bin/env bash
# Run by the Maven build (maven-antrun-plugin) once it has copied the AAR dependencies to target/aar:
# puts their classes in target/classes, links the app's resources with theirs in Debian's aapt, and
# tells Robolectric where the linked resources are.
set -euo pipefail
out=target
res=() packages=()
for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $out/classes -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
rm -rf $out/r && mkdir -p $out/r $out/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $out/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_
javac -nowarn -d $out/classes $(find $out/r -name R.java)
echo "android_resource_apk=$PWD/$out/resources.ap_" > $out/classes/com/android/tools/test_config.properties
