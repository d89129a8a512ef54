#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin) after the AARs are copied to target/aars: unpacks each AAR, puts its
# classes in target/classes, makes R with aapt for the app and each library package, and tells Robolectric
# where the resources are.
set -e
target=$PWD/target
mkdir -p $target/generated-sources/r $target/classes $target/test-classes/com/android/tools
res=() pkgs=()
for aar in $target/aars/*/*.aar; do
  dir=${aar%.aar}; rm -rf $dir; unzip -qo $aar -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    if [ -f $jar ]; then unzip -qo $jar -d $target/classes; fi
  done
  if [ -d $dir/res ]; then res+=(-S $dir/res); fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
done
extra=${pkgs[*]}
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $target/resources.ap_ \
  -J $target/generated-sources/r --extra-packages ${extra// /:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' $target/resources.ap_ \
  $PWD/src/main/AndroidManifest.xml utils.mahmoudmabrok.thanawya3ama > $target/test-classes/com/android/tools/test_config.properties
