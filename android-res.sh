#!/bin/sh
# Android part of the Maven build (taken from shared/build-recipe), run from the project folder in generate-sources (see pom.xml).
# In : target/aars.txt (the AARs, in class-path order, from maven-dependency-plugin), src/main/AndroidManifest.xml,
#      src/main/res, and the committed R.java of the app's package (its ids are kept as they are).
# Out: target/classes           every AAR's classes.jar and libs/*.jar, unpacked (so javac, kotlinc, surefire see them)
#      target/generated-sources/r  R.java of each library package (aapt); the app's own R stays the committed one
#      target/android/resources.ap_ + target/test-classes/com/android/tools/test_config.properties (for Robolectric)
set -eu
T=target; A=$T/android; M=src/main/AndroidManifest.xml
FW=$T/android-all-res.jar  # android-all 14 (has resources.arsc for API 34; aapt 1 cannot read 15's), copied by Maven
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M | head -1)
RJAVA=src/main/java/$(echo $PKG | tr . /)/R.java
rm -rf $A $T/generated-sources/r $T/main-src
# 0. The sources that build: src/main/java.
mkdir -p $T/main-src && cp -R src/main/java/. $T/main-src/
mkdir -p $A/res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# 1. Unpack the AARs: classes to target/classes; res/ dirs (earlier ones win, as in Gradle) and R packages for aapt.
S=""; P=""; i=100
for aar in $(tr ':' ' ' < $T/aars.txt); do
  i=$((i + 1)); d=$A/aar/$i-$(basename $aar .aar)
  mkdir -p $d && unzip -q -o $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -q -o $j -d $T/classes; fi
  done
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  if [ -s $d/R.txt ]; then P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
P=$(echo $P | tr ' ' '\n' | sort -u | grep -vx "$PKG" | paste -sd: -)

[ -d src/main/res ] || exit 0  # no resources yet: nothing for aapt

# 2. App resources (a copy) + values/public.xml made from the committed R.java, so aapt gives them the same ids.
cp -R src/main/res/. $A/res/
mkdir -p $A/res/values
STYLES=$(cat src/main/res/values*/*.xml | grep -o '<style name="[^"]*"' | sed 's/.*name="//; s/"$//' | tr '\n' ' ' || true)
awk -v styles="$STYLES" '
  BEGIN { n = split(styles, s, " "); for (i = 1; i <= n; i++) { k = s[i]; gsub(/\./, "_", k); st[k] = s[i] }
          print "<resources>" }
  /static final class [a-z]+/ { t = $0; sub(/.*class /, "", t); sub(/[^a-z].*/, "", t) }
  /static final int [A-Za-z0-9_]+ *= *0x/ {
    name = $0; sub(/.*static final int +/, "", name); sub(/ *=.*/, "", name)
    id = $0; sub(/.*= */, "", id); sub(/;.*/, "", id)
    if (t == "style" && (name in st)) name = st[name]
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, name, id
    if (t == "id") ids = ids sprintf("  <item type=\"id\" name=\"%s\" />\n", name) }
  END { printf "%s</resources>\n", ids }' $RJAVA > $A/res/values/public.xml

# 3. Debian's aapt is aapt 1; AARs are written for aapt2. Rewrite what aapt 1 rejects: inline <macro>s,
#    <id> -> <item type="id">, no format on android: attrs, fractions in <item type="dimen">, forward @id/ -> @+id/,
#    and drop android: attributes that the framework given to -I does not know.
aapt dump resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $A/fw-attrs
cat $A/aar/*/res/values*/*.xml | grep -o 'name="android:[A-Za-z0-9_]*"' | sed 's/name="android://; s/"//' | sort -u \
  | comm -23 - $A/fw-attrs | sed 's|.*|/name="android:&"/d|' > $A/fix.sed
cat $A/aar/*/res/values*/*.xml | grep -o '<macro name="[^"]*">[^<]*</macro>' \
  | sed 's|<macro name="\([^"]*\)">\([^<]*\)</macro>|s#@macro/\1\\b#\2#g|' >> $A/fix.sed || true
cat >> $A/fix.sed <<'SED'
/<macro /d
s|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g
s|<attr format="[^"]*" name="android:|<attr name="android:|
s|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|
SED
find $A/res $A/aar -path '*/res/*' -name '*.xml' | xargs sed -i -f $A/fix.sed
find $A/res $A/aar -path '*/res/*' -name '*.xml' ! -path '*/res/values*' | xargs sed -i 's|"@id/|"@+id/|g'

# 4. aapt: resources.ap_ for Robolectric and R.java for every package.
aapt package -f -m --auto-add-overlay -M $M -S $A/res $S -I $FW \
  --extra-packages "$P" -J $T/generated-sources/r -F $A/resources.ap_

# 5. Keep the committed R.java: check that aapt gave the same ids, then drop aapt's copy.
GEN=$T/generated-sources/r/$(echo $PKG | tr . /)/R.java
ids() { awk '/static final class [a-z]+/ { t = $0; sub(/.*class /, "", t); sub(/[^a-z].*/, "", t) }
  /static final int [A-Za-z0-9_]+ *= *0x/ { l = $0; sub(/.*static final int +/, "", l); gsub(/[ ;]/, "", l); print t "." l }' "$1" | sort; }
ids $GEN > $A/ids-aapt.txt; ids $RJAVA > $A/ids-committed.txt
BAD=$(comm -23 $A/ids-committed.txt $A/ids-aapt.txt)
if [ -n "$BAD" ]; then echo "aapt gave other ids than R.java to: $BAD" >&2; exit 1; fi
rm $GEN

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$M
android_resource_apk=$PWD/$A/resources.ap_
android_custom_package=$PKG
PROPS
