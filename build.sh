set -e
M=~/.m2/repository
mvn -q dependency:resolve
mkdir -p target/test-classes
sed -n '/class [a-z]* {/{s/.*class \(.*\) {/\1/;h};/int /{G;s/.*int \(.*\) = \(.*\);\n\(.*\)/com.ralnerex.science25729:\3\/\1 = \2/p}' src/main/java/com/ralnerex/science25729/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/res.apk target/res.zip
cd target/test-classes
jar xf $(ls $M/androidx/test/monitor/*/*.aar | tail -1) classes.jar
jar xf classes.jar
cd ../..
mvn -q test
