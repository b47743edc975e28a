#!/usr/bin/env bash
# Moves every source file that does not compile yet out of the source roots into pending/ (at its package
# path), again and again until the rest compiles. Usage: build/settle.sh
set -uo pipefail
cd "$(dirname "$0")/.."
for round in $(seq 1 40); do
  log=$(build/check.sh 2>&1)
  if echo "$log" | grep -q '== check passed'; then echo "settled after $round rounds"; exit 0; fi
  if echo "$log" | grep -q '== aapt2 failed'; then echo "$log"; exit 1; fi
  files=$(echo "$log" | grep -oE '^(src/main/java|stubs)/[^:]+\.(kt|java)' | sort -u)
  [ -n "$files" ] || { echo "$log" | tail -20; exit 1; }
  for f in $files; do
    rel=${f#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "pending/$(dirname "$rel")"
    git mv -k "$f" "pending/$rel" 2>/dev/null || mv "$f" "pending/$rel"
    echo "out: $rel"
  done
done
exit 1
