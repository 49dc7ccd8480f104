#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars/{main,test}: their classes go to target/classes
# (test-only AARs to target/test-classes); then Debian's aapt links src/main/res with every AAR's res
# into target/android/resources.ap_ and writes the libraries' R classes as a generated source root.
# Usage (from Maven, generate-sources): bash build/android.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
OUT=$T/android
GEN=$T/generated-sources/aapt
# Up to date: nothing in res, the manifest or the AARs is newer than the linked APK.
if [ -f "$OUT/resources.ap_" ] && [ -d $T/classes/androidx/appcompat ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aars -newer "$OUT/resources.ap_" -print -quit)" ]; then
  exit 0
fi
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$T/classes" "$T/test-classes"

unpack() { # $1 aar, $2 classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$OUT/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

res_dirs=(); packages=()
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  dir=$OUT/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 refuses <id name="..."/> in values.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_dirs[@]}" \
  --extra-packages "$extra" -J "$GEN" -F "$OUT/resources.ap_"

# The committed R.java stays; aapt's copy of it only checks that the ids still match.
mv "$GEN/com/ym/jzy/R.java" "$OUT/R.java.aapt"
python3 - "$OUT/R.java.aapt" src/main/java/com/ym/jzy/R.java <<'EOF'
import re, sys
def ids(path):
    out, cls = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r'class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m: out[(cls, m.group(1))] = int(m.group(2), 16)
    return out
built, committed = ids(sys.argv[1]), ids(sys.argv[2])
bad = [f"{c}.{n}: committed {v:#x}, built {built.get((c, n), 0):#x}" for (c, n), v in committed.items() if built.get((c, n)) != v]
if bad:
    sys.exit("R.java ids differ from aapt's:\n" + "\n".join(bad[:40]))
EOF
