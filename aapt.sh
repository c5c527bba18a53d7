# Resource step, run by the pom before compiling: unpacks the aar dependencies, puts their classes in
# target/classes, builds target/resources.ap_ from the app's and the aars' res/ with aapt, and compiles
# the aars' R classes (the app's own R is src/main/java/.../R.java).
set -e
t=target
rm -rf $t/aar $t/gen
mkdir -p $t/aar $t/classes $t/gen
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res+=(-S $d/res)
  [ ! -f $d/res/values/values.xml ] || sed -i 's/<id /<item type="id" /' $d/res/values/values.xml
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ \
  -m -J $t/gen --extra-packages $(IFS=:; echo "${pkgs[*]}")
rm -r $t/gen/com/norvalin
javac -d $t/classes $(find $t/gen -name R.java)
