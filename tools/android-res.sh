#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AARs to target/aar/{main,test}. It
#  1. unpacks each AAR and puts its classes.jar (+ libs/*.jar) into target/classes (main scope)
#     or target/test-classes (test scope), where javac and surefire see them;
#  2. compiles src/main/res and every AAR's res with Debian's aapt2 and links them into one
#     resource table, target/resources.ap_ (src/main/assets packed in), against the API 29
#     framework-res.apk; ids of everything named in the hand-written R.java files are pinned
#     with --stable-ids generated from those files;
#  3. writes the libraries' R classes (same ids) to target/generated-sources/aapt, except for
#     packages that have a hand-written R.java under src/main/java;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1 out=$2 android_all=$3
fw=/usr/share/android-framework-res/framework-res.apk
x=$out/aar-unpacked gen=$out/generated-sources/aapt c=$out/aapt2-compiled
rm -rf "$x" "$gen" "$c" "$out/android-stub" "$out/stable-ids.dropped"
mkdir -p "$x" "$gen" "$c" "$out/classes" "$out/test-classes/com/android/tools"

unpack() { # $1: folder of .aar files, $2: where their classes go
  local f d j
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$x/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$out/aar/main" "$out/classes"
unpack "$out/aar/test" "$out/test-classes"
rm -rf "$out/aar"   # copy-dependencies never deletes: an AAR left from an older pom must not linger

java_src=$base/src/main/java
# packages that keep their hand-written R.java
own=$(cd "$java_src" && find . -name R.java -printf '%h\n' | sed 's#^\./##; s#/#.#g' | sort -u)
pkg=$(sed -n 's/.*\(^\|[[:space:]]\)package="\([^"]*\)".*/\2/p' "$base/src/main/AndroidManifest.xml" | head -1)

# pkg:type/name = 0x7f...  for every int field of the hand-written R classes (styleable skipped).
# A style's R field has "_" where its name has ".": take the dotted name where such a style exists.
grep -rhoE '<style name="[^"]+"' "$base/src/main/res" "$x"/*/res | cut -d'"' -f2 | grep -F . \
  | sort -u > "$out/dotted-styles.txt" || true
find "$java_src" -name R.java -print0 | xargs -0 awk -v pkg="$pkg" '
  FILENAME == ARGV[1] { d = $0; gsub(/\./, "_", d); dotted[d] = $0; next }
  /static final class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
  type != "styleable" && /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    line = $0; sub(/.*static (final )?int /, "", line); split(line, kv, /[ =;]+/)
    name = (type == "style" && (kv[1] in dotted)) ? dotted[kv[1]] : kv[1]
    id = (kv[2] ~ /^0x/) ? tolower(kv[2]) : sprintf("0x%08x", kv[2])
    print pkg ":" type "/" name " = " id
  }' "$out/dotted-styles.txt" | sort -u > "$out/stable-ids.all"
# R files that disagree can't all be honoured by one table: per type keep the type id most of them
# use (the lower on a tie), then the first id per name and the first name per id; list what was dropped
awk -v dropped="$out/stable-ids.dropped" '
  { split($1, a, "[:/]"); t[NR] = a[2]; tid[NR] = substr($3, 1, 6); l[NR] = $0; nm[NR] = $1; id[NR] = $3
    n[a[2] " " tid[NR]]++ }
  END {
    for (k in n) { split(k, p, " ")
      if (n[k] > best[p[1]] || (n[k] == best[p[1]] && p[2] < bt[p[1]])) { best[p[1]] = n[k]; bt[p[1]] = p[2] } }
    for (i = 1; i <= NR; i++) {
      if (tid[i] != bt[t[i]] || (nm[i] in sn) || (id[i] in si)) { print l[i] > dropped; continue }
      sn[nm[i]]; si[id[i]]; print l[i]
    }
  }' "$out/stable-ids.all" > "$out/stable-ids.txt"
[ -s "$out/stable-ids.dropped" ] && echo "android-res: $(wc -l < "$out/stable-ids.dropped") R.java ids clash, not pinned: see $out/stable-ids.dropped" >&2

# compile: one .flata per resource folder (2 at a time)
printf '%s\n' "$base/src/main/res" "$x"/*/res | while read -r d; do [ -d "$d" ] && echo "$d"; done \
  | xargs -P 2 -I{} sh -c 'n=$(echo "{}" | md5sum | cut -c1-12); aapt2 compile --dir "{}" -o "'"$c"'/$n.flata" && echo "{} $n"' \
  > "$c/index.txt"
overlays=()
while read -r d n; do
  [ "$d" = "$base/src/main/res" ] && continue
  overlays+=(-R "$c/$n.flata")
done < <(sort "$c/index.txt")
app=$(awk -v d="$base/src/main/res" '$1 == d { print $2 }' "$c/index.txt")
overlays+=(-R "$c/$app.flata")   # the app's own resources last: they win

# packages that the code names but that have no R.java get theirs from the link too
named="com.fennotro.sticker com.fennotro.iaplibrary com.fennotro.adslibrary com.erikagtierrez.multiple_media_picker"
pkgs=$({ sed -n 's/.*\(^\|[[:space:]]\)package="\([^"]*\)".*/\2/p' "$x"/*/AndroidManifest.xml; printf '%s\n' $named; } \
       | sort -u | grep -vxF "$own" | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# The API 29 framework-res.apk lacks the attrs and colors that API 30+ added (androidx.core >= 1.6
# names android:attr/lStar, material >= 1.6 android:color/system_*): link against a small extra
# "android" package that declares them with their public ids, read from android-all's android.R
s=$out/android-stub
mkdir -p "$s/res/values"
unzip -qo "$android_all" 'android/R$attr.class' 'android/R$color.class' -d "$s"
aapt2 dump resources "$fw" | sed -n 's#^ *resource 0x[0-9a-f]* \(attr\|color\)/\([A-Za-z0-9_]*\).*#\1 \2#p' \
  | sort -u > "$s/fw29.txt"
javap -constants -cp "$s" 'android.R$attr' 'android.R$color' | awk -v known="$s/fw29.txt" '
  BEGIN { while ((getline l < known) > 0) have[l] = 1; print "<resources>" }
  /class android.R\$attr/ { t = "attr" } /class android.R\$color/ { t = "color" }
  / static final int .* = [0-9]+;/ {
    n = $5; v = $7; sub(/;/, "", v)
    if ((t " " n) in have) next
    if (t == "attr") printf "<attr name=\"%s\"/>", n; else printf "<color name=\"%s\">#0000</color>", n
    printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v
  }
  END { print "</resources>" }' > "$s/res/values/values.xml"
echo '<manifest package="android"/>' > "$s/AndroidManifest.xml"
aapt2 compile --dir "$s/res" -o "$s/res.flata"
aapt2 link -x --manifest "$s/AndroidManifest.xml" -o "$s/stub.apk" "$s/res.flata"

aapt2 link -o "$out/resources.ap_" -I "$fw" -I "$s/stub.apk" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --non-final-ids --stable-ids "$out/stable-ids.txt" \
  --java "$gen" --extra-packages "$pkgs" "${assets[@]}" "${overlays[@]}"

for p in $own; do rm -f "$gen/${p//.//}/R.java"; done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
