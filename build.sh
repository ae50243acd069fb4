set -e
npm install
T=target C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $T/aar $T/gen $T/classes/com/android/tools
mvn -q dependency:build-classpath -Dmdep.outputFile=$T/cp
CP=$(cat $T/cp) A=$(tr : '\n' <$T/cp | grep android-all) R= P=
for a in $(tr : ' ' <$T/cp); do
  case $a in *.aar)
    d=$T/aar/$(basename $a)
    unzip -qo $a -d $d
    CP=$CP:$d/classes.jar
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
    [ ! -d $d/res ] || R="$R -S $d/res"
    sed -i 's/<id /<item type="id" /' $d/res/values/values.xml 2>/dev/null || :;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $R \
  -A src/main/assets -A $C/assets -I $A -J $T/gen --custom-package com.getcapacitor.android \
  --extra-packages ${P#:} -F $T/app.ap_
javac -d $T/classes -cp $CP $(find src $C/java $T/gen -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $PWD/$T/app.ap_ \
  >$T/classes/com/android/tools/test_config.properties
java -cp $T/classes:$CP org.junit.runner.JUnitCore cl.quabebex.app.MainActivityTest
