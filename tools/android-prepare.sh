#!/usr/bin/env bash
# Android part of the Maven build, run by maven-antrun-plugin in the `process-sources` phase
# (after maven-dependency-plugin copied the AAR files to $AAR_DIR/{main,test}-files).
#
#  1. unpacks every AAR to $AAR_DIR/{main,test}/<group>.<artifact>-<version>/
#  2. puts its classes.jar (and libs/*.jar) on the class path: main AARs -> target/classes,
#     test-scoped AARs -> target/test-classes (Maven itself never puts an AAR on a class path)
#  3. copies the AARs' res/ dirs to target/aapt/libres/, rewriting what Debian's aapt (aapt1, Android 10)
#     cannot read: aapt2-only `<id name=".."/>` tags, and framework attributes newer than API 29
#     (e.g. android:lStar from androidx.core >= 1.7)
#  4. runs aapt once over app res + library res: target/aapt/resources.ap_ (for Robolectric),
#     R.java for every library package that has resources (--extra-packages), target/aapt/R.txt
#  5. drops aapt's R.java for the app package (the app keeps its hand-written R.java with fixed ids)
#     after checking that every id in that hand-written R matches what aapt assigned (res/values/public.xml)
#  6. compiles the library R classes straight into target/classes
#  7. writes a test manifest (app manifest + <activity>s of test AARs, e.g. ui-test-manifest's
#     ComponentActivity) that aapt compiles into resources.ap_, and com/android/tools/test_config.properties
#     (read by Robolectric: android_resource_apk is the key that matters) into target/test-classes
set -euo pipefail
: "${JAVA_HOME:?}" "${BASEDIR:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${AAR_DIR:?}"

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
OUT="$BUILD_DIR/aapt"
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R_SRC="$BASEDIR/src/main/java/${APP_PACKAGE//.//}/R.java"

log() { echo "[android-prepare] $*" >&2; }
mkdir -p "$OUT" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

# ---- 1 + 2: unpack AARs, extract classes -------------------------------------------------------
# $AAR_DIR/{main,test}-files is filled afresh by maven-dependency-plugin on every build (this script
# deletes it at the end). An unpacked AAR that is no longer a dependency means the dependency set
# changed: its classes cannot be picked out of target/classes again, so that class dir starts over.
for scope in main test; do
  [ -d "$AAR_DIR/$scope-files" ] || continue
  if [ "$scope" = main ]; then dest="$CLASSES_DIR"; else dest="$TEST_CLASSES_DIR"; fi
  for dir in "$AAR_DIR/$scope"/*/; do
    [ -d "$dir" ] || continue
    if [ ! -f "$AAR_DIR/$scope-files/$(basename "$dir").aar" ]; then
      log "$(basename "$dir") is no longer a dependency: clearing $dest"
      rm -rf "$dir" "$dest"; mkdir -p "$dest"
    fi
  done
  for aar in "$AAR_DIR/$scope-files"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$AAR_DIR/$scope/$name"
    if [ ! -f "$dir/.unpacked" ]; then   # file names carry the version
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    stamp="$dest/META-INF/aar-classes/$name"
    if [ ! -f "$stamp" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$dest"
      done
      rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
      if [ -d "$dest/META-INF/versions" ]; then find "$dest/META-INF/versions" -name module-info.class -delete; fi
      mkdir -p "$(dirname "$stamp")"; touch "$stamp"
    fi
  done
done

# ---- 3: library resources, normalised for aapt1 ------------------------------------------------
FW_ATTRS="$OUT/framework-attrs.txt"
[ -s "$FW_ATTRS" ] || aapt dump resources "$FRAMEWORK_RES" \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$FW_ATTRS"

rm -rf "$OUT/libres"; mkdir -p "$OUT/libres"
RES_ARGS=()
EXTRA_PACKAGES=()
for dir in "$AAR_DIR"/main/* "$AAR_DIR"/test/*; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # R class wanted for every library package that declares symbols (its code may reference its own R)
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then EXTRA_PACKAGES+=("$pkg"); fi
  [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ] || continue
  cp -r "$dir/res" "$OUT/libres/$name"
  RES_ARGS+=(-S "$OUT/libres/$name")
done

# android: attributes used by library resources but unknown to the Android 10 framework-res.apk
grep -rhoE '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' "$OUT/libres" 2>/dev/null \
  | sed -E 's/^name="android:([A-Za-z0-9_]+)"$/\1/; s/^android:([A-Za-z0-9_]+)=$/\1/' | sort -u \
  | comm -23 - "$FW_ATTRS" > "$OUT/stripped-attrs.txt" || true
find "$OUT/libres" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
while read -r attr; do
  [ -n "$attr" ] || continue
  log "library resources use android:$attr (newer than API 29): removed for aapt"
  find "$OUT/libres" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "/<attr name=\"android:$attr\"[[:space:]]*\/>/d" \
    -e "s#[[:space:]]android:$attr=\"[^\"]*\"##g"
done < "$OUT/stripped-attrs.txt"

# ---- 4a: test manifest ---------------------------------------------------------------------------
# Test manifest = app manifest + the <activity> entries of test-scoped AARs (ui-test-manifest declares
# androidx.activity.ComponentActivity for createComposeRule(); androidx.test:core its bootstrap activities).
# Library <provider>/<receiver> entries are deliberately not merged (Robolectric would start them).
# Robolectric (binary resources) takes the activity list from the manifest compiled into resources.ap_,
# so aapt is run with this test manifest; the resource ids do not depend on it.
TEST_MANIFEST="$OUT/test-manifest/AndroidManifest.xml"   # aapt insists on this file name
mkdir -p "$OUT/test-manifest"
{
  for m in "$AAR_DIR"/test/*/AndroidManifest.xml; do
    [ -f "$m" ] || continue
    awk '/<activity([[:space:]>]|$)/ { on = 1; intag = 1 }
         on { print }
         on && intag && />/ { intag = 0; if ($0 ~ /\/>[[:space:]]*$/) { on = 0; next } }
         on && /<\/activity>/ { on = 0 }' "$m"
  done
} > "$OUT/test-activities.xml"
awk -v extra="$OUT/test-activities.xml" '
  /<\/application>/ { while ((getline l < extra) > 0) print l }
  { print }' "$MANIFEST" > "$TEST_MANIFEST"
# manifest attributes newer than API 29 (e.g. android:dataExtractionRules, API 31) are unknown to aapt1:
# the copy handed to aapt leaves them out; the app manifest keeps them
grep -oE 'android:[A-Za-z0-9_]+=' "$TEST_MANIFEST" | sed -E 's/^android:(.*)=$/\1/' | sort -u | comm -23 - "$FW_ATTRS" \
  | while read -r attr; do
      log "AndroidManifest.xml uses android:$attr (newer than API 29): left out of the manifest given to aapt"
      sed -i -E "s#[[:space:]]*android:$attr=\"[^\"]*\"##g" "$TEST_MANIFEST"
    done


# ---- 4: aapt ----------------------------------------------------------------------------------
rm -rf "$OUT/gen"; mkdir -p "$OUT/gen"
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$TEST_MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$OUT/gen" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# styleable index fields for attributes removed above: alias <Styleable>_android_<attr> to the
# library's own <Styleable>_<attr> (androidx.core: ColorStateListItem_android_lStar -> _lStar)
while read -r attr; do
  [ -n "$attr" ] || continue
  grep -rl "_${attr} = " "$OUT/gen" | while read -r rfile; do
    grep -oE "public static final int [A-Za-z0-9_]+_${attr} = " "$rfile" | awk '{print $5}' | grep -v "_android_${attr}$" \
      | sort -u | while read -r field; do
        alias="${field%_${attr}}_android_${attr}"
        grep -q " $alias = " "$rfile" && continue
        sed -i "s#\(public static final int ${field} = [^;]*;\)#\1\n            public static final int ${alias} = ${field};#" "$rfile"
      done
  done
done < "$OUT/stripped-attrs.txt"

# ---- 5: the app's own R stays hand-written; check its ids against aapt's --------------------------
rm -f "$OUT/gen/${APP_PACKAGE//.//}/R.java"
if [ -f "$APP_R_SRC" ]; then
  awk -v symbols="$OUT/R.txt" '
    BEGIN { while ((getline l < symbols) > 0) { split(l, f, " "); if (f[1] == "int") id[f[2] " " f[3]] = tolower(f[4]) } }
    /class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") { t = $(i+1); sub(/[^A-Za-z_].*/, "", t) } }
    /int [A-Za-z0-9_]+ *= *0x/ {
      match($0, /int [A-Za-z0-9_]+ *= *0x[0-9A-Fa-f]+/); s = substr($0, RSTART + 4, RLENGTH - 4)
      split(s, kv, "="); n = kv[1]; v = tolower(kv[2]); gsub(/ /, "", n); gsub(/ /, "", v)
      if (!((t " " n) in id)) { printf "R.java: %s.%s = %s has no resource\n", t, n, v > "/dev/stderr"; bad++ }
      else if (id[t " " n] != v) { printf "R.java: %s.%s = %s but aapt assigned %s (pin it in res/values/public.xml)\n", t, n, v, id[t " " n] > "/dev/stderr"; bad++ }
      checked++
    }
    END { if (bad) exit 1; printf "[android-prepare] %d ids of the hand-written R.java match aapt\n", checked > "/dev/stderr" }
  ' "$APP_R_SRC"
fi

# ---- 6: compile the library R classes -----------------------------------------------------------
find "$OUT/gen" -name R.java > "$OUT/r-sources.txt"
if [ -s "$OUT/r-sources.txt" ]; then
  "$JAVA_HOME/bin/javac" -nowarn -encoding UTF-8 --release 17 -d "$CLASSES_DIR" @"$OUT/r-sources.txt"
fi

# ---- 7: Robolectric's build-system contract -------------------------------------------------------
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
{
  echo "android_merged_manifest=$TEST_MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$APP_ASSETS" ] && echo "android_merged_assets=$APP_ASSETS"
  true
} > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties"
log "resources.ap_ with $(grep -c '^int ' "$OUT/R.txt") resources; R classes for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
rm -rf "$AAR_DIR/main-files" "$AAR_DIR/test-files"
