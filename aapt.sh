# Run by Maven in generate-sources (see BUILD-NOTES): unpacks the AARs that Maven resolved, puts
# their classes on the class path, compiles the app's resources with theirs and writes the R classes.
set -e
t=target
res= pkgs=
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $(tr : ' ' < $t/aar-runtime.txt); do
  d=$t/aar/$(basename $a .aar)
  rm -rf $d && unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  if [ -d $d/res ]; then
    find $d/res -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
for a in $(tr : ' ' < $t/aar-test.txt); do
  grep -qF $a $t/aar-runtime.txt || { unzip -p $a classes.jar > $t/test.jar; unzip -qo $t/test.jar -d $t/test-classes; }
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages ${pkgs#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lorvaro.tomillis\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
