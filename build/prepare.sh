#!/usr/bin/env bash
# Before the compile: links the built first-commit sources (src/main/java less excluded-sources.txt) into
# $1/generated-sources/app-src, then runs aapt over the app's res and the AARs' res (build/aapt.sh).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
src=$target/generated-sources/app-src
rm -rf "$src"; mkdir -p "$src"
cd "$root/src/main/java"
grep -v '^\s*#' "$root/excluded-sources.txt" | sed -e 's#^src/main/java/##' -e 's#/$##' | grep -v '^\s*$' > "$target/excluded.txt" || true
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | python3 -c '
import sys
ex = [l.strip() for l in open(sys.argv[1]) if l.strip()]
exset = set(ex)
for p in sys.stdin:
    p = p.strip(); parts = p.split("/")
    if any("/".join(parts[:i]) in exset for i in range(1, len(parts) + 1)):
        continue
    print(p)' "$target/excluded.txt" > "$target/included.txt"
xargs -a "$target/included.txt" cp -l --parents -t "$src" 2>/dev/null || xargs -a "$target/included.txt" cp --parents -t "$src"
bash "$root/build/aapt.sh" "$target"
