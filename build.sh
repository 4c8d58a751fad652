#!/bin/sh
set -e
mvn -q test-compile
m=$HOME/.m2/repository
unzip -oq $m/androidx/test/monitor/1.8.0/*.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
rm -rf target/res && cp -r src/main/res target
awk 'BEGIN { print "<resources>" } END { print "</resources>" } /class/ { t = $5 }
    $3 == "int" && t !~ /color|xml/ { if (t == "id") print "<item type=\"id\" name=\"" $4 "\" />"
    print "<public type=\"" t "\" name=\"" $4 "\" id=\"" int($6) "\" />" }' src/main/java/com/renrania/books103674/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/app.ap_ -I $m/org/robolectric/android-all/14*/*.jar
mvn test
