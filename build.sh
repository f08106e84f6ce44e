#!/bin/sh
# Builds the app with Capacitor from npm and the AARs from Maven, then runs the test.
set -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
npm i --no-save @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies
R= P=com.getcapacitor.android
for a in target/dependency/*.aar; do
  d=target/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 compile --dir $C/res -o target/cap.zip
aapt2 compile --dir src/main/res -o target/app.zip
aapt2 link -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -R target/cap.zip -R target/app.zip -A src/main/assets -A $C/assets -o target/app.ap_ --java target/gen --extra-packages $P
rm target/gen/fr/drarenix/app/R.java
javac -d target/classes -cp "target/dependency/*:target/classes" $(find $C/java target/gen -name '*.java')
mvn test
