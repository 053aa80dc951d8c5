#!/bin/bash
# Developer helper: runs Maven in a private copy of the tree, /tmp/try-NAME, so that several developers can build and
# test at once. It first excludes, in the copy only, whatever fails to compile there at this moment. Usage: build/try.sh NAME [maven arguments, default: test]
cd "$(dirname "$0")/.."
name=$1; shift
dst=/tmp/try-$name
mkdir -p "$dst"
rsync -a --delete --exclude /target --exclude /.git ./ "$dst"/
cd "$dst" && mvn -o -q -B initialize && bash build/android.sh && python3 build/excludes.py fixpoint | tail -1 && mvn -o -B -q "${@:-test}"
