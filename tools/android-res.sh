#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Inputs : target/aars/main/*.aar  (runtime-scope AARs, copied by dependency:copy-dependencies)
#          target/aars/test/*.aar  (all AARs incl. test scope)
#          target/aars/tree.txt    (dependency:tree output, used only to order -S overlays)
# Outputs: target/classes/...            classes.jar (+libs/*.jar) of every main AAR
#          target/test-classes/...       classes.jar of test-only AARs (androidx.test:monitor, core, ...)
#          target/generated-sources/r/   R.java for the app package and every AAR package
#          target/android/resources.ap_  aapt1 resource apk (binary manifest + resources.arsc + res/)
#          target/android/AndroidManifest.xml, target/android/assets/
#          target/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail
B=$1; T=$2
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

X=$T/aar-exploded; A=$T/android; GEN=$T/generated-sources/r
rm -rf "$X" "$A" "$GEN"; mkdir -p "$X" "$A/assets" "$GEN" "$T/classes" "$T/test-classes"

# aapt2-only syntax in AAR res/ that aapt1 (Android 10) rejects; rewritten in the exploded copy.
fix_res() {
  local res=$1
  # <id name="x"/>  ->  <item type="id" name="x"/>
  # <attr format=".." name="android:x"/>  ->  <attr name="android:x"/>  (aapt1: "already been defined")
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr ([^>]*)format="[^"]*"([^>]*name="android:)#<attr \1\2#g' \
    -e 's#<attr ([^>]*name="android:[^"]*"[^>]*) format="[^"]*"#<attr \1#g' {} +
  # <dimen name="x">30%</dimen>  ->  <item name="x" type="dimen">30%</item>  (aapt1: "Fraction types not allowed")
  # <attr name="android:lStar"/> (core >= 1.7, API 31 attr) -> local attr "android_lStar": same R field name
  #   (R.styleable.ColorStateListItem_android_lStar, which core's classes read), no framework attr needed
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  # forward references "@id/x" to ids declared later in the same file: aapt1 needs "@+id/x"
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  # aapt2 <macro> (material >= 1.7): expand @macro/x textually, drop the definitions
  perl "$(dirname "$0")/expand-macros.pl" "$res"
  # API 31+ qualifier folders reference framework resources that API-29 framework-res lacks
  # (@android:color/system_accent1_*, android:lStar, ...): drop them unless KEEP_V31=1
  [ -n "${KEEP_V31:-}" ] || find "$res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
}

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# order AARs like the dependency tree (dependents before their dependencies) so that the
# left-most -S wins on duplicate resource names, as Gradle's merger would do
ordered() {
  local dir=$1 tree=$T/aars/tree.txt f
  if [ -f "$tree" ]; then
    grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:aar:[A-Za-z0-9_.-]+' "$tree" | awk -F: '!s[$0]++{print $1"."$2"-"$4".aar"}' |
      while read -r f; do [ -f "$dir/$f" ] && echo "$dir/$f"; done
  fi
  for f in "$dir"/*.aar; do [ -f "$f" ] && echo "$f"; done
}

SARGS=(); PKGS=(); LIBMANIFESTS=(); declare -A SEEN=() RTXT=()
: > "$X/class-owners.txt"
unpack_classes() { # $1 = exploded aar dir, $2 = destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -Z1 "$j" | grep '\.class$' | sed "s#\$#\t$(basename "$1")#" >> "$X/class-owners.txt" || true
    unzip -qo "$j" -d "$2"
  done
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}

while read -r aar; do
  n=$(basename "$aar" .aar)
  [ -n "${SEEN[$n]:-}" ] && continue; SEEN[$n]=1
  d=$X/main/$n; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; SARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A/assets/"
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && PKGS+=("$p")
  [ -n "$p" ] && [ -f "$d/R.txt" ] && RTXT[$p]="${RTXT[$p]:-} $d/R.txt"
  LIBMANIFESTS+=("$d/AndroidManifest.xml")
done < <(ordered "$T/aars/main")

# test-only AARs (e.g. androidx.test:monitor / core): classes only, onto the test class path
for aar in "$T"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar); [ -n "${SEEN[$n]:-}" ] && continue
  d=$X/test/$n; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/test-classes"
done

dups=$(cut -f1 "$X/class-owners.txt" | sort | uniq -d | grep -v -E '(^|/)(module-info|package-info)\.class$' || true)
if [ -n "$dups" ]; then
  echo "WARNING: $(echo "$dups" | wc -l) classes are in more than one AAR (last unpacked wins):" >&2
  echo "$dups" | head -5 | while read -r c; do grep -F "$c	" "$X/class-owners.txt" | cut -f2 | tr '\n' ' ' >&2; echo " <- $c" >&2; done
fi

# app resources: copied so the same aapt1 rewrites apply
APPRES=$X/app-res; mkdir -p "$APPRES"
[ -d "$B/src/main/res" ] && cp -r "$B/src/main/res/." "$APPRES/" && fix_res "$APPRES"
# aapt1 has no "navigation" resource type (aapt2 added it): move res/navigation*/ to res/xml*/,
# rewrite @navigation/ references, and add an R.navigation class aliasing the R.xml ids (below)
NAVS=$(cd "$APPRES" && { ls -d navigation* 2>/dev/null || true; } | xargs -r -I{} find {} -name '*.xml' -printf '%f\n' | sed 's/\.xml$//' | sort -u)
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APPRES/xml${nd##*/navigation}"; mkdir -p "$xd"; mv "$nd"/* "$xd"/; rmdir "$nd"
done
[ -n "$NAVS" ] && find "$APPRES" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$A/assets/"
# merged manifest: app manifest + library components/permissions (CameraX, androidx.startup, Room's
# MultiInstanceInvalidationService ... are found through library manifest entries); MERGE_MANIFESTS=0 skips
if [ "${MERGE_MANIFESTS:-1}" = 1 ]; then
  java "$(dirname "$0")/ManifestMerge.java" "$A/AndroidManifest.xml" "$B/src/main/AndroidManifest.xml" "${LIBMANIFESTS[@]}"
else
  cp "$B/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
fi
APP_PKG=$(pkg_of "$A/AndroidManifest.xml")

# module packages of the compiled sources get R too (same ids): every "import <pkg>.R" in src/main/java
while read -r p; do PKGS+=("$p"); done < <(grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R;?$' "$B/src/main/java" | sed -E 's/^import //; s/\.R;?$//' | sort -u)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | awk '!s[$0]++' | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" \
  -M "$A/AndroidManifest.xml" -S "$APPRES" "${SARGS[@]}" -A "$A/assets" \
  -I "$FW" -J "$GEN" -F "$A/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"}

if [ -n "$NAVS" ]; then
  for r in $(find "$GEN" -name R.java); do
    fields=$(for nm in $NAVS; do awk -v n="$nm" '/class xml \{/{x=1} x&&/^    \}/{x=0} x&&$0~"int "n"="{print}' "$r"; done)
    [ -z "$fields" ] && continue
    { sed '$d' "$r"; echo "    public static final class navigation {"; echo "$fields"; echo "    }"; echo "}"; } > "$r.tmp" && mv "$r.tmp" "$r"
  done
fi

# shrink the generated R classes (comments; library R -> fields named in its R.txt): javac 17 s -> ~2 s
if [ "${SLIM_R:-1}" = 1 ]; then
  while read -r r; do
    rp=${r#"$GEN"/}; rp=${rp%/R.java}; rpkg=${rp//\//.}
    if [ "$rpkg" = "$APP_PKG" ]; then perl "$(dirname "$0")/slim-r.pl" "$r"
    else perl "$(dirname "$0")/slim-r.pl" "$r" ${RTXT[$rpkg]:-}; fi
  done < <(find "$GEN" -name R.java)
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res: $(ls "$T"/aars/main/*.aar 2>/dev/null | wc -l) AARs, $(( ${#SARGS[@]} / 2 )) res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
