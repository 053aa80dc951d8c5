#!/bin/bash
# Compiles src/main/java, stubs and the generated R classes as the build does, less the excludes, and prints
# javac's errors. A helper for developers; Maven is the build. The excludes are build/excludes/*.txt, which pom.xml's
# list is written from (build/excludes.py sync). Usage: build/probe.sh [--all | extra source files...]
# --all compiles every source file, excluded or not (the errors of files that only fail all together).
cd "$(dirname "$0")/.."
if [ ! -f target/cp.txt ] || [ pom.xml -nt target/cp.txt ]; then
  mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt.$$ -Dmdep.includeScope=compile >/dev/null && mv target/cp.txt.$$ target/cp.txt
fi
out=$(mktemp -d /tmp/probe.XXXX)
python3 - "$@" > $out/sources.txt <<'PY'
import re, sys, os, fnmatch
sys.path.insert(0, 'build')
from excludes import patterns
pats = patterns()
def rx(p):
    r = re.escape(p).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.compile('^' + r + '$')
rxs = [rx(p) for p in pats]
extra = set(os.path.normpath(a) for a in sys.argv[1:])
every = '--all' in sys.argv
for root in ['src/main/java', 'stubs', 'target/generated-sources/r']:
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith('.java'): continue
            full = os.path.join(d, f); rel = os.path.relpath(full, root)
            if root == 'target/generated-sources/r' or full in extra or every or not any(r.match(rel) for r in rxs):
                print(full)
PY
lombok=$(ls ~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar)
javac -J-Xmx4g -XDshould-stop.ifError=FLOW -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d $out/classes -processorpath "$lombok" \
  -cp "target/aar-classes:$(cat target/cp.txt)" @$out/sources.txt 2>&1 | grep -v '^Note:'
rm -rf $out
