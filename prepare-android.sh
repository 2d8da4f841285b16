#!/bin/sh
# Run by Maven (exec-maven-plugin, phase initialize):
#   sh prepare-android.sh <basedir> <build dir> <excludes file> <ENV_TYPE>
# Input: <build dir>/aar.classpath, every AAR of the project as dependency:build-classpath wrote it
# (Maven's class-path order: a library comes before the libraries it depends on).
#  1. unpacks each AAR into <build dir>/aar/NNN-name/
#  2. unpacks its classes.jar and libs/*.jar into <build dir>/aar-classes/, then copies that into
#     <build dir>/classes (seen by javac and Surefire) and packs it as <build dir>/aar-classes.jar
#     (put first on kapt's and kotlinc's -classpath by the pom)
#  3. patches the few aapt2-only forms in the AARs' res/ that Debian's aapt v1 rejects
#  4. aapt: app res/ first (it wins), then every AAR's res/ as overlays -> the app's R.java,
#     R.txt and <build dir>/resources.ap_ (read by Robolectric)
#  5. an R.java for each AAR package, holding the names in that AAR's R.txt with the app's ids
#  6. BuildConfig, and <build dir>/sources/main: src/main/java less the files the excludes file names
#     (one path a line, relative to the project; a line ending in / names a whole folder)
set -eu
base=$1
out=$2
excludes=$3
env_type=$4
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
gen=$out/generated-sources/r
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
if command -v unzip >/dev/null 2>&1; then
  unpack() { unzip -qo "$1" -d "$2"; }
else
  unpack() { (cd "$2" && jar xf "$1"); }
fi

rm -rf "$out/aar" "$out/aar-classes" "$out/aar-classes.jar" "$out/rtxt" "$gen" "$out/resources.ap_"
mkdir -p "$out/aar" "$out/aar-classes" "$out/rtxt" "$out/classes" "$gen"

set -- -S "$base/src/main/res"
n=0
for f in $(tr ':' ' ' < "$out/aar.classpath"); do
  n=$((n + 1))
  d="$out/aar/$(printf %03d $n)-$(basename "$f" .aar)"
  mkdir -p "$d"
  unpack "$f" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unpack "$j" "$out/aar-classes"; fi
  done
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  if [ -s "$d/R.txt" ]; then cat "$d/R.txt" >> "$out/rtxt/$(pkg_of "$d/AndroidManifest.xml")"; fi
done
rm -f "$out/aar-classes/META-INF/MANIFEST.MF"
cp -R "$out/aar-classes/." "$out/classes/"
jar cf "$out/aar-classes.jar" -C "$out/aar-classes" .

# aapt v1 rejects three forms that aapt2-built AARs contain:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/>   -> <attr name="android:x"/>  (re-declared framework attr)
#   an @id/x used before its @+id/x         -> @+id/x
find "$out/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$out/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

if [ -d "$base/src/main/assets" ]; then set -- "$@" -A "$base/src/main/assets"; fi
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" -J "$gen" --output-text-symbols "$out" \
  -F "$out/resources.ap_" "$@"

# R.java per library package: the names from its R.txt, the values from the app's R.txt
app_pkg=$(pkg_of "$manifest")
for p in $(ls "$out/rtxt"); do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/$(echo "$p" | tr . /)"
  sort -u "$out/rtxt/$p" | awk -v pkg="$p" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val { body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$out/R.txt" - > "$gen/$(echo "$p" | tr . /)/R.java"
done
# kotlin-parcelize-compiler on Maven Central is built for kotlin-compiler-embeddable (IntelliJ classes
# under org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin < 2.2 runs the unshaded kotlin-compiler.
# Rewrite those names in the class files' constant pools so the plugin loads (-Xplugin=<that dir>).
if [ -d "$out/kotlin-plugins/parcelize" ]; then
  find "$out/kotlin-plugins/parcelize" -name '*.class' -exec perl -e '
use strict;
my %size = (3 => 4, 4 => 4, 5 => 8, 6 => 8, 7 => 2, 8 => 2, 9 => 4, 10 => 4, 11 => 4, 12 => 4,
            15 => 3, 16 => 2, 17 => 4, 18 => 4, 19 => 2, 20 => 2);
for my $f (@ARGV) {
    open(my $in, "<:raw", $f) or die "$f: $!";
    my $b = do { local $/; <$in> };
    close $in;
    my $count = unpack("n", substr($b, 8, 2));
    my ($p, $o) = (10, substr($b, 0, 10));
    for (my $i = 1; $i < $count; $i++) {
        my $tag = ord(substr($b, $p, 1));
        if ($tag == 1) {
            my $len = unpack("n", substr($b, $p + 1, 2));
            my $s = substr($b, $p + 3, $len);
            $s =~ s#org([/.])jetbrains[/.]kotlin[/.]com([/.])intellij#com$2intellij#g;
            $o .= "\x01" . pack("n", length $s) . $s;
            $p += 3 + $len;
        } else {
            my $len = $size{$tag} // die "$f: constant pool tag $tag";
            $o .= substr($b, $p, 1 + $len);
            $p += 1 + $len;
            $i++ if $tag == 5 || $tag == 6;
        }
    }
    $o .= substr($b, $p);
    open(my $out, ">:raw", $f) or die "$f: $!";
    print $out $o;
    close $out;
}
' {} +
fi
mkdir -p "$gen/com/quamedex/zhw/lite"
cat > "$gen/com/quamedex/zhw/lite/BuildConfig.java" <<EOF
package com.quamedex.zhw.lite;

public final class BuildConfig {
  public static final String ENV_TYPE = "$env_type";
}
EOF

rm -rf "$out/sources/main"
mkdir -p "$out/sources/main"
(cd "$base" && find src/main/java -type f | sort | awk -v list="$excludes" '
  BEGIN { while ((getline l < list) > 0) { sub(/[ \t\r]+$/, "", l); if (l != "" && l !~ /^#/) x[++n] = l } }
  { for (i = 1; i <= n; i++) if ($0 == x[i] || (x[i] ~ /\/$/ && index($0, x[i]) == 1)) next; print }' |
  sed 's#^src/main/java/##' | (cd src/main/java && tar -cf - -T -) | tar -C "$out/sources/main" -xf -)
echo "prepare-android.sh: $(find "$out/sources/main" -type f | wc -l) source files built; $n AARs; R.java for $app_pkg and $(ls "$out/rtxt" | wc -l) library packages"
