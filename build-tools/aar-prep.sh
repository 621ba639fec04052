#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after build-tools/resolve-aars.groovy wrote
# target/aar/{aars,jars}-{main,test}.txt (one absolute path a line).
#  - unpacks every AAR under target/aar/unpacked/<name>/
#  - puts classes.jar + libs/*.jar of main-scope AARs into target/classes,
#    of test-only AARs (e.g. androidx.test:monitor) into target/test-classes
#  - runs aapt v1 once over the app's res + every AAR's res: R.java for the app package and
#    (--extra-packages) every AAR package + extra app packages, and the resources apk
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: bash, coreutils, grep, unzip (or the JDK's jar), aapt, android-framework-res.
set -euo pipefail

BASEDIR=$1
TARGET=$2
EXTRA_APP_PKGS=${3:-}

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

AARDIR=$TARGET/aar
UNPACKED=$AARDIR/unpacked
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
ASSETS=$AARDIR/merged-assets
RES_APK=$AARDIR/resources.ap_
STAMP=$AARDIR/.stamp

if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "aar-prep: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aar-prep: $FRAMEWORK_RES not found; run: apt-get install -y android-framework-res" >&2; exit 1
fi

# Up to date? (same AAR lists, nothing newer in manifest/res/assets, outputs present)
if [ -f "$STAMP" ] && [ -f "$RES_APK" ] && [ -d "$GEN" ] && [ -f "$CLASSES/.aar-classes" ] \
   && [ -f "$TEST_CLASSES/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "$MANIFEST" "$APP_RES" "$AARDIR"/aars-*.txt "$AARDIR"/jars-*.txt \
                  $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS" ) -newer "$STAMP" -print -quit)" ]; then
  echo "aar-prep: up to date"
  exit 0
fi

unzip_to() { # zip dest [excludes...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null 2>&1; then
    local rc=0
    unzip -qqo "$zip" -d "$dest" "$@" || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "aar-prep: unzip $zip failed ($rc)" >&2; return $rc; }   # 11: an -x pattern matched nothing
  else
    (cd "$dest" && jar xf "$zip")
  fi
}

# Rewrites an AAR's res/ (written for aapt2) into what aapt v1 accepts:
#  - <id name="x"/>            -> <item type="id" name="x"/>
#  - the same <attr> twice in one <declare-styleable> (aapt2 allows it) -> once
#  - <attr format="..." name="android:x"/> (aapt v1 takes it as redefining x) -> no format
#  - "@id/x" used before "@+id/x" in layouts etc. (aapt2 allows forward references) -> "@+id/x"
#  - <dimen name="x">30%</dimen> (aapt v1: "Fraction types not allowed") -> <item type="dimen" format="fraction">
#  - folders qualified -v30 and up (they name API 30+ framework resources): removed
#  - attributes the API 29 framework does not have (android:lStar, API 31): uses removed; in a
#    <declare-styleable> renamed to a private attr "android_lStar", so that the R field
#    R.styleable.ColorStateListItem_android_lStar that androidx.core reads still exists
STRIP_ATTRS=${STRIP_ATTRS:-lStar}
sanitize_res() {
  local res=$1 f d
  # resource folders for API 30+ (e.g. values-v31 naming @android:color/system_neutral1_1000):
  # the API 29 framework-res cannot satisfy them, and they are optional by construction
  for d in "$res"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    local v=${d##*-v}; v=${v%%-*}
    if [ "$v" -ge "${MAX_RES_API:-29}" ] 2>/dev/null && [ "$v" -gt "${MAX_RES_API:-29}" ]; then rm -rf "$d"; fi
  done
  local strip_re
  strip_re=$(echo "$STRIP_ATTRS" | sed 's/[ ,]\+/|/g')
  for f in "$res"/values*/*.xml; do
    [ -f "$f" ] || continue
    awk -v strip="^(${strip_re})$" '
      /<declare-styleable/ { inds = 1; delete seen }
      /<\/declare-styleable>/ { inds = 0 }
      {
        line = $0
        if (match(line, /<attr [^>]*name="android:[A-Za-z]+"/) && match(line, /"android:[A-Za-z]+"/)) {
          a = substr(line, RSTART + 9, RLENGTH - 10)
          if (a ~ strip) {
            if (!inds) next
            # keep the styleable index: R.styleable.X_android_lStar still exists (library code reads
            # it), now pointing at a private attr "android_lStar" that no XML sets
            gsub(/"android:/, "\"android_", line)
          }
        }
        if (inds && line ~ /^[ \t]*<attr [^>]*\/>[ \t]*$/ && match(line, / name="[^"]*"/)) {
          if (seen[substr(line, RSTART, RLENGTH)]++) next
        }
        if (line ~ /<attr [^>]*name="android:/) gsub(/ format="[^"]*"/, "", line)
        gsub(/<id name="/, "<item type=\"id\" name=\"", line)
        if (line ~ /<dimen name="[^"]*">[-0-9.]+%p?<\/dimen>/) {
          sub(/<dimen /, "<item type=\"dimen\" format=\"fraction\" ", line); sub(/<\/dimen>/, "</item>", line)
        }
        print line
      }' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
  done
  { grep -rlZ '"@id/' "$res" --include='*.xml' --exclude-dir='values*' 2>/dev/null || true; } \
    | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  # attribute uses, e.g. android:lStar="..." in res/color/*.xml selectors
  local attr
  for attr in ${STRIP_ATTRS//,/ }; do
    { grep -rlZ "android:$attr=" "$res" 2>/dev/null || true; } | xargs -0 -r sed -i "s/[[:space:]]*android:$attr=\"[^\"]*\"//g"
  done
}

rm -rf "$UNPACKED" "$GEN" "$ASSETS" "$AARDIR/compat-res"
mkdir -p "$UNPACKED" "$GEN" "$ASSETS" "$CLASSES" "$TEST_CLASSES"

mapfile -t MAIN_AARS < "$AARDIR/aars-main.txt"
mapfile -t TEST_AARS < "$AARDIR/aars-test.txt"
mapfile -t MAIN_JARS < "$AARDIR/jars-main.txt"
mapfile -t TEST_JARS < "$AARDIR/jars-test.txt"
ALL_AARS=("${MAIN_AARS[@]}" "${TEST_AARS[@]}")
declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do [ -n "$a" ] && IS_MAIN["$a"]=1; done

# plain jars that only AARs depend on: unpack too (Maven does not have them on its class path)
for j in "${MAIN_JARS[@]}"; do [ -n "$j" ] && unzip_to "$j" "$CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class'; done
for j in "${TEST_JARS[@]}"; do [ -n "$j" ] && unzip_to "$j" "$TEST_CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class'; done

RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")
# private stand-ins for the stripped framework attributes (see sanitize_res)
COMPAT_RES=$AARDIR/compat-res
mkdir -p "$COMPAT_RES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for attr in ${STRIP_ATTRS//,/ }; do
    echo "    <attr name=\"android_$attr\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
  done
  echo '</resources>'; } > "$COMPAT_RES/values/framework-compat-attrs.xml"
RES_ARGS+=(-S "$COMPAT_RES")
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$ASSETS"/
PKGS=()
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
[ -n "$EXTRA_APP_PKGS" ] && IFS=: read -r -a PKGS <<< "$EXTRA_APP_PKGS"

n=0
for aar in "${ALL_AARS[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1))
  name=$(basename "$aar" .aar)
  dir=$UNPACKED/$name
  unzip_to "$aar" "$dir"
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$CLASSES; else dest=$TEST_CLASSES; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip_to "$jar" "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then sanitize_res "$dir/res"; RES_ARGS+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -rn "$dir/assets"/. "$ASSETS"/ ; fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  # only packages whose library code has an R class (non-empty R.txt)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
done
touch "$CLASSES/.aar-classes"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)
echo "aar-prep: $n AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R packages: $APP_PKG:$EXTRA"

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" -A "$ASSETS" \
  -J "$GEN" --output-text-symbols "$AARDIR" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -0 arsc -F "$RES_APK"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$ASSETS
android_resource_apk=$RES_APK
android_custom_package=$APP_PKG
EOF
touch "$STAMP"
echo "aar-prep: wrote $RES_APK, R.java in $GEN"
