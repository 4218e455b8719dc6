#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars
# (the app's into target/classes, the test-only ones into target/test-classes), then runs Debian's
# aapt on the app's resources and the AARs' ones, which makes the R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/aar"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar"
resources=(-S src/main/res)
packages=()
for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  classes="$target/classes"
  if [[ $aar == "$target/aars/test/"* ]]; then
    [[ -e "$target/aars/main/$name.aar" ]] && continue
    classes="$target/test-classes"
  fi
  dir="$target/aar/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
  done
  if [[ $classes == "$target/classes" ]]; then
    [[ -d $dir/res && -n $(ls -A "$dir/res") ]] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -A src/main/assets -F "$target/resources.ap_"
