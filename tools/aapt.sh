#!/usr/bin/env bash
# Android resources and AARs for the Maven build; run by exec-maven-plugin in generate-sources.
#   usage: tools/aapt.sh <project basedir> <build directory>
# Inputs : target/aar/main.txt, target/aar/test.txt - the resolved AAR files (compile/runtime
#          scope, resp. test scope) in Maven's resolution order, ':'-separated, written by
#          maven-dependency-plugin:build-classpath in initialize;
#          src/main/AndroidManifest.xml, src/main/res, src/main/assets (if any).
# Does   : 1. unpacks each AAR into target/aar/<artifactId>-<version>/
#          2. extracts each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs:
#             target/test-classes), which puts them on javac's, kotlinc's and surefire's classpath
#          3. runs Debian's aapt (v1) once over the app's res/ and every AAR's res/, producing
#             target/generated-sources/aapt/**/R.java (app + every library package) and
#             target/resources.ap_ (binary manifest + resources.arsc + res/) that Robolectric
#             loads through com/android/tools/test_config.properties.
set -euo pipefail

base=$1
target=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip if present, else the JDK's jar tool (slower: one JVM per archive)
extract() { # <zip> <dest dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

# AAR values.xml files are written for AAPT2; rewrite the two constructs aapt v1 rejects:
#   <id name="x"/>                                  -> <item type="id" name="x"/>
#     ("Found tag id where item is expected": lifecycle 2.3, savedstate 1.1)
#   <attr format="f" name="android:x"/> in a styleable -> <attr name="android:x"/>
#     ("Attribute "android:x" has already been defined": constraintlayout 2.0)
fix_values() { # <unpacked aar dir>
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
}

# unpack_aars <list file> <classes dir>: sets unpacked=(one unpacked directory per AAR, in list order)
unpack_aars() {
  local list=$1 classes=$2 aar dir jar aar_files=()
  unpacked=()
  [ -s "$list" ] || return 0
  IFS=: read -r -a aar_files < "$list" || true  # the file has no trailing newline
  for aar in "${aar_files[@]}"; do
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"
      extract "$aar" "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
      done
      fix_values "$dir"
      touch "$dir/.unpacked"
    fi
    unpacked+=("$dir")
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

unpack_aars "$target/aar/test.txt" "$target/test-classes"
unpack_aars "$target/aar/main.txt" "$target/classes"
main_aars=("${unpacked[@]}")

# SmartRefreshLayout as served is built on the old support library: rewrite its class names to
# AndroidX, as Android's Jetifier does (tools/Jetify.java, run with ASM)
if [ -d "$target/classes/com/scwang" ] && grep -rlq 'android/support/' "$target/classes/com/scwang"; then
  java -cp "$(cat "$target/aar/asm.txt")" "$base/tools/Jetify.java" "$target/classes/com/scwang"
fi

gen=$target/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen"

# App resources first: with several -S the leftmost directory wins, so the app overrides its
# libraries, and a library listed earlier (Maven resolution order: mostly dependents before their
# dependencies) overrides one listed later.
res_dirs=("$base/src/main/res")
packages=()
for dir in "${main_aars[@]}"; do
  [ -d "$dir/res" ] && res_dirs+=("$dir/res")
  # A library needs an R class if it was built with one (non-empty R.txt).
  if [ -s "$dir/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] || { echo "no package in $dir/AndroidManifest.xml" >&2; exit 1; }
    packages+=("$pkg")
  fi
done

# aapt v1 rejects a forward reference "@id/x" to an id that is declared ("@+id/x") only further
# down the same file (AAPT2 accepts it: material 1.4 layouts do it); declare every such id
# up front in a generated values file, given last (lowest precedence).
ids_res=$target/generated-res/ids
mkdir -p "$ids_res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_dirs[@]}" \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids_res/values/ids.xml"
res_dirs+=("$ids_res")
res_args=()
for dir in "${res_dirs[@]}"; do res_args+=(-S "$dir"); done

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

extra=$(IFS=:; echo "${packages[*]}")

cmd=("$aapt" package -f -m
  --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml"
  -I "$framework"
  "${res_args[@]}"
  "${asset_args[@]}"
  --extra-packages "$extra"
  -J "$gen"
  -F "$target/resources.ap_")
printf '%q ' "${cmd[@]}" > "$target/aapt-command.txt"
"${cmd[@]}"
