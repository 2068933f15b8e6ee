import os, re, sys, collections
ROOT = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
os.chdir(ROOT)
TYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|id|integer|layout|menu|raw|string|style|styleable|xml|plurals|interpolator|fraction|mipmap'
rdefs = {}  # pkg -> (path, {type: {name: value}})
srcs = []
for root, ds, fs in os.walk('.'):
    if '.git' in root or 'target' in root or not (re.match(r'\./[^/]+/src/main/java', root) or root.startswith('./src/test/java')): continue
    for f in fs:
        if f.endswith('.java'): srcs.append(os.path.join(root, f)[2:])
def parse_r(p):
    d = collections.defaultdict(dict); cls = None
    for line in open(p):
        m = re.search(r'static final class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int(?:\[\])? (\w+)(?:\[\])?\s*=\s*(0x[0-9a-fA-F]+|\d+)?', line)
        if m and cls: d[cls][m.group(1)] = int(m.group(2), 0) if m.group(2) else None
    return d
for p in srcs:
    if p.endswith('/R.java'):
        pkg = re.search(r'package\s+([\w.]+)', open(p).read()).group(1)
        rdefs[pkg] = (p, parse_r(p))
refs = collections.defaultdict(set)   # (pkg, type) -> names
bare = collections.defaultdict(set)   # file -> needs R but none resolvable
for p in srcs:
    if p.endswith('/R.java'): continue
    t = open(p, errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', t, re.M); pkg = m.group(1) if m else ''
    imp = re.findall(r'^\s*import\s+([\w.]+)\.R\s*;', t, re.M)
    imptype = re.findall(r'^\s*import\s+([\w.]+)\.R\.(%s)\s*;' % TYPES, t, re.M)
    body = re.sub(r'^\s*import .*$', '', t, flags=re.M)
    body = re.sub(r'"(?:\\.|[^"\\])*"', '""', body)
    for q, typ, name in re.findall(r'(?<![\w.])((?:[a-z]\w*\.)+)?R\.(%s)\.(\w+)' % TYPES, body):
        if q: rp = q[:-1]
        elif imp: rp = imp[0]
        else: rp = pkg
        if name != 'class': refs[(rp, typ)].add(name)
        if rp not in rdefs and rp != 'android' and not q and not imp: bare[p].add(rp)
    for rp, typ in imptype:
        for name in re.findall(r'(?<![\w.])%s\.(\w+)' % typ, body):
            refs[(rp, typ)].add(name)
missing = collections.defaultdict(set)
for (rp, typ), names in refs.items():
    have = rdefs.get(rp, (None, {}))[1].get(typ, {})
    for n in names:
        if n not in have: missing[(rp, typ)].add(n)
if __name__ == '__main__':
    for rp in sorted(set(k[0] for k in missing)):
        print(rp, 'EXISTS' if rp in rdefs else 'NO-R', {t: len(v) for (r, t), v in missing.items() if r == rp})
    print(len(bare), 'files referencing an R that does not exist')
