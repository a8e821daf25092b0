# Run by Maven: unpacks the AARs; aapt makes the R classes and the resource table.
cd "$(dirname "$0")"
t=target
rm -rf $t/gen $t/x
mkdir -p $t/x $t/classes $t/gen $t/test-classes/com/android/tools
res="-S src/main/res -S stubs/res"
pk=com.scwang.smartrefresh.layout
for a in $t/aar/*.aar; do
  d=$t/x/$(basename $a .aar)
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -s $j ] && unzip -qo $j -d $t/classes
  done
  case $a in */androidx.*) continue ;; esac
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen --extra-packages $pk -F $t/resources.ap_ || exit 1
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
