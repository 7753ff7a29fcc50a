#!/usr/bin/env bash
# Full-tree report: compiles every source file under src/main/java and stubs/ (the ones the pom
# excludes too)
# against the libraries, R made from the resources as they are now and the library classes, and
# prints the number of javac errors in each file and in all.
# Usage: bash build/report.sh [name ...]   (names filter the printed rows)
# REPORT_OUT=dir puts its output elsewhere than target/report (for runs side by side).
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -s target/classpath.txt ] || [ ! -d target/aar ]; then
  mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
fi
out=${REPORT_OUT:-target/report}
rm -rf "$out" && mkdir -p "$out/classes"
bash build/android-resources.sh --r-only "$out/r" >/dev/null
find src/main/java $(ls -d stubs 2>/dev/null) "$out/r" -name '*.java' > "$out/sources.txt"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -cp "target/classes:$(cat target/classpath.txt)" -d "$out/classes" @"$out/sources.txt" \
  > "$out/javac.log" 2>&1 || true
grep -oE '^(src/main/java|stubs)/[^:]+\.java:[0-9]+: error' "$out/javac.log" | cut -d: -f1 | sort | uniq -c \
  | sort -rn | awk '{printf "%6d  %s\n", $1, $2}' > "$out/errors.txt"
if [ $# -gt 0 ]; then grep -E "$(IFS='|'; echo "$*")" "$out/errors.txt" || true; else cat "$out/errors.txt"; fi
total=$(awk '{s+=$1} END {print s+0}' "$out/errors.txt")
echo "files with errors: $(wc -l < "$out/errors.txt")  errors in all: $total  (log: $out/javac.log)"
