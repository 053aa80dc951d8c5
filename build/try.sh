#!/bin/bash
# Developer helper: runs Maven in a private copy of the tree, /tmp/try-NAME, so that several developers can build and
# test at once. It first excludes, in the copy only, whatever fails to compile there at this moment. Usage: build/try.sh NAME [maven arguments, default: test]
# FRESH=1 starts from no excludes (brings in files that only compile all together; a few minutes).
cd "$(dirname "$0")/.."
name=$1; shift
dst=/tmp/try-$name
mkdir -p "$dst"
rsync -a --delete --exclude /target --exclude /.git ./ "$dst"/
cd "$dst" && mvn -o -q -B initialize && bash build/android.sh && python3 build/excludes.py $([ -n "$FRESH" ] && echo drop startup tables dishes checkout messages-printing login-sdks other-sdks || echo fixpoint) | tail -1 && mvn -o -B -q "${@:-test}"
