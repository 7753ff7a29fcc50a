#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path, merges their res/ with src/main/res and runs
# Debian's aapt, which writes R for com.videoflyermaker and for every library package, and the
# resource table that Robolectric reads (test_config.properties).
# With --r-only DIR it only runs aapt on the AARs unpacked before, writing R into DIR.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_ONLY=
case "${1:-}" in
  --r-only) R_ONLY=$2 ;;
  ?*) FRAMEWORK=$1 ;;
esac
cd "$(dirname "$0")/.."
BASE=$PWD
T=$BASE/target
U=$T/aar

if [ -z "$R_ONLY" ]; then
  rm -rf "$U"
  mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools"
  for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    d=$U/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    out=$T/classes
    case "$aar" in "$T"/test-aars/*) out=$T/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
    if [ -d "$d/res" ]; then
      # Rewrite what Debian's aapt rejects in newer library resources.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e 's#(<declare-styleable.*?</declare-styleable>)#($x=$1)=~s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; $x=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $x#gse' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
fi

res_args=()
packages=()
for d in "$U"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.videoflyermaker$' | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
R=${R_ONLY:-$T/generated-sources/r}
rm -rf "$R" && mkdir -p "$R"
apk=$T/resources.ap_
[ -n "$R_ONLY" ] && apk=$R/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$R" --extra-packages "$extra" -F "$apk"
[ -n "$R_ONLY" ] && exit 0

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.videoflyermaker
PROPS
