#!/usr/bin/env python3
# Developer helper: rewrites pom.xml's exclude list, grouped by part, from a set of source files.
# build/excludes.py fixpoint  -> excludes every file javac fails on, repeats until the rest compiles.
# build/excludes.py drop PART -> empties PART's section, then runs fixpoint (to see what of PART compiles now).
# build/excludes.py sync      -> writes pom.xml's list from build/excludes/<part>.txt, the lists being worked on.
import os, re, subprocess, sys
sys.path.insert(0, os.path.dirname(__file__))
from parts import part_of, ORDER
ROOT = 'src/main/java'
def all_files():
    out = set()
    for d, _, fs in os.walk(ROOT):
        for f in fs:
            if f.endswith('.java'): out.add(os.path.relpath(os.path.join(d, f), ROOT))
    return out
EXDIR = os.path.join(os.path.dirname(__file__), 'excludes')
def patterns():
    pats = []
    for part in ORDER:
        p = os.path.join(EXDIR, part + '.txt')
        if os.path.exists(p): pats += [l.strip() for l in open(p) if l.strip() and not l.startswith('#')]
    return pats
def current():
    pats = patterns()
    def rx(p):
        return re.compile('^' + re.escape(p).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*') + '$')
    rxs = [rx(p) for p in pats]
    return {f for f in all_files() if any(r.match(f) for r in rxs)}
def compress(files, every):
    # a directory whose files are all excluded, with all of its subdirectories, becomes dir/**
    dirs = {}
    for f in every: dirs.setdefault(os.path.dirname(f), set()).add(f)
    full = {d for d, fs in dirs.items() if fs <= files}
    def whole(d):
        return d in full and all(whole(s) for s in dirs if os.path.dirname(s) == d and s != d)
    # subtree check over all descendants
    def subtree_ok(d):
        return all(dd in full for dd in dirs if dd == d or dd.startswith(d + '/'))
    pats, covered = [], set()
    for d in sorted(dirs):
        if any(d == c or d.startswith(c + '/') for c in covered): continue
        if d and subtree_ok(d) and (os.path.dirname(d) == '' or not subtree_ok(os.path.dirname(d)) or part_of(os.path.dirname(d) + '/x') != part_of(d + '/x')):
            pats.append(d + '/**'); covered.add(d)
    for f in sorted(files):
        if not any(f.startswith(c + '/') for c in covered): pats.append(f)
    return pats
def write(files):
    every = all_files()
    pats = compress(files, every)
    groups = {p: [] for p in ORDER}
    for p in pats: groups.setdefault(part_of(p.replace('/**', '/x')), []).append(p)
    os.makedirs(EXDIR, exist_ok=True)
    for part in ORDER:
        open(os.path.join(EXDIR, part + '.txt'), 'w').write(''.join(p + '\n' for p in groups.get(part, [])))
    sync()
def sync():
    groups = {p: [] for p in ORDER}
    for part in ORDER:
        f = os.path.join(EXDIR, part + '.txt')
        if os.path.exists(f): groups[part] = [l.strip() for l in open(f) if l.strip() and not l.startswith('#')]
    body = ''
    for part in groups:
        body += '            <!-- part: %s -->\n' % part
        body += ''.join('            <exclude>%s</exclude>\n' % p for p in groups[part])
    pom = open('pom.xml').read()
    pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
def fixpoint(excl):
    while True:
        write(excl)
        log = subprocess.run(['build/probe.sh'], capture_output=True, text=True).stdout
        bad = {os.path.relpath(m, ROOT) for m in re.findall(r'^(src/main/java/[^:]+\.java):\d+: error', log, re.M)}
        other = re.findall(r'^((?:stubs|target)/[^:]+\.java):\d+: error.*', log, re.M)
        print('excluded %d, newly failing %d%s' % (len(excl), len(bad), (', errors outside src: %s' % sorted(set(other))[:5]) if other else ''), flush=True)
        if not bad: return
        excl |= bad
if __name__ == '__main__':
    cmd = sys.argv[1]
    excl = current()
    if cmd == 'sync':
        sync(); sys.exit(0)
    if cmd == 'drop':
        excl = {f for f in excl if part_of(f) not in sys.argv[2:]}
    fixpoint(excl)
