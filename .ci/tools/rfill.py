"""Adds every R name the code uses and its R class lacks (new ids above the highest of each type),
creates the R classes that library packages of the host name, and imports the right R into files
that use a bare R their package does not have."""
import os, re, sys, collections
sys.argv = sys.argv[:2]
import importlib.util
spec = importlib.util.spec_from_file_location('rrefs', '.ci/tools/rrefs.py'); rr = importlib.util.module_from_spec(spec); spec.loader.exec_module(rr)
HOST = 'com.cmcc.wificity'
# package of a bare-R file -> the R it means
IMPORT_FOR = [('com.obvirio.epaper', 'com.obvirio.epaper'), ('com.obvalin.wifitraffic', 'com.obvalin.wifitraffic'),
              ('com.cmcc.wificity.area10088', 'com.cmcc.wificity.area10088'), ('com.cmcc.wificity.newspapers', 'com.cmcc.wificity.newspapers'),
              ('com.obvalin.wifimovietickets', 'com.cmcc.wificity.movie')]
PART_IMPORT = {'005_com': 'com.cmcc.wificity.busplusnew', '007_com': 'com.cmcc.wificity.area10088', '006_com': 'com.cmcc.wificity.newspapers'}
# R packages to create: pkg -> (part folder, host library?)
NEW_R = {'com.obvirio.epaper': ('001_com', True), 'com.obvalin.wifitraffic': ('001_com', True), 'com.ant.liao': ('001_com', True),
         'com.cmcc.wificity.newspapers': ('006_com', False), 'com.example.testbaidu': ('002_com', False)}
# 1. imports for bare R users
fixed = 0
for p, rps in rr.bare.items():
    t = open(p).read()
    pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', t, re.M).group(1)
    if pkg in NEW_R: continue
    target = None
    for pre, r in IMPORT_FOR:
        if pkg == pre or pkg.startswith(pre + '.'): target = r
    if not target: target = PART_IMPORT.get(p.split('/')[0])
    if not target: print('NO TARGET', p, pkg); continue
    t = re.sub(r'^(\s*package\s+[\w.]+\s*;\s*\n)', r'\1\nimport %s.R;\n' % target, t, count=1, flags=re.M)
    open(p, 'w').write(t); fixed += 1
print('imports added', fixed)

# 2. names: re-read references after the imports
spec.loader.exec_module(rr)
def r_path(pkg):
    if pkg in rr.rdefs: return rr.rdefs[pkg][0]
    part = NEW_R[pkg][0]
    return '%s/src/main/java/%s/R.java' % (part, pkg.replace('.', '/'))
def write_r(path, pkg, classes):
    """classes: {type: [(name, value-or-list)]} appended into path (created if missing)."""
    if os.path.exists(path): s = open(path).read()
    else: s = 'package %s;\n\npublic final class R {\n}\n' % pkg
    for typ, items in classes.items():
        lines = []
        for n, v in items:
            if isinstance(v, list): lines.append('        public static final int[] %s = { %s };' % (n, ', '.join('0x%08x' % x for x in v)))
            else: lines.append('        public static final int %s = 0x%08x;' % (n, v) if v > 1000 else '        public static final int %s = %d;' % (n, v))
        m = re.search(r'public static final class %s\s*\{' % typ, s)
        if m:
            k = m.end(); d = 1
            while d:
                d += {'{': 1, '}': -1}.get(s[k], 0); k += 1
            s = s[:k-1].rstrip(' \t') + '\n'.join(lines) + '\n    }' + s[k:]
        else:
            i = s.rstrip().rindex('}')
            s = s[:i].rstrip() + '\n\n    public static final class %s {\n%s\n    }\n}\n' % (typ, '\n'.join(lines))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(s)
class Space:
    def __init__(self, rfiles):
        self.types = {}; self.next = collections.defaultdict(int); self.maxtype = 0
        for d in rfiles:
            for typ, names in d.items():
                for n, v in names.items():
                    if v is None or typ == 'styleable': continue
                    tb = (v >> 16) & 0xff
                    self.types.setdefault(typ, tb); self.maxtype = max(self.maxtype, tb)
                    self.next[typ] = max(self.next[typ], (v & 0xffff) + 1)
    def alloc(self, typ):
        if typ not in self.types:
            self.maxtype += 1; self.types[typ] = self.maxtype
        v = 0x7f000000 | (self.types[typ] << 16) | self.next[typ]; self.next[typ] += 1
        return v
hostd = rr.rdefs[HOST][1]
host_space = Space([hostd, rr.rdefs['com.cmcc.wificity.core'][1]])
host_add = collections.defaultdict(list)
def host_value(typ, n):
    if n in hostd.get(typ, {}): return hostd[typ][n]
    for t2, v in host_add.get(typ, []):
        if t2 == n: return v
    v = host_space.alloc(typ); host_add[typ].append((n, v)); return v
spaces = {}
adds = collections.defaultdict(lambda: collections.defaultdict(list))
for (rp, typ), names in sorted(rr.missing.items()):
    if rp == 'android' or rp not in rr.rdefs and rp not in NEW_R: 
        if rp != 'android': print('SKIP', rp, typ, len(names))
        continue
    hostlib = rp == HOST or rp == 'com.cmcc.wificity.core' or (rp in NEW_R and NEW_R[rp][1]) or (rp in rr.rdefs and rr.rdefs[rp][0].startswith('001_com'))
    if not hostlib and rp not in spaces:
        spaces[rp] = Space([rr.rdefs[rp][1]] if rp in rr.rdefs else [])
    sp = None if hostlib else spaces[rp]
    if typ == 'styleable':
        have = rr.rdefs.get(rp, (None, {}))[1].get('styleable', {})
        hs = hostd.get('styleable', {})
        allnames = set(names) | set(have)
        arrays = sorted(n for n in names if n in hs or not any(n.startswith(a + '_') for a in allnames if a != n))
        arrays += sorted(set(n.split('_')[0] for n in names if '_' in n) - set(arrays) - set(have))
        for a in arrays:
            hidx = {n: v for n, v in hs.items() if n.startswith(a + '_') and isinstance(v, int)}
            idx = sorted(set(n for n in allnames if n.startswith(a + '_')) | set(hidx), key=lambda n: (hidx.get(n, have.get(n, 99)), n))
            if hostlib and a in hs:
                hostarr = re.search(r'int\[\] %s = \{([^}]*)\}' % a, open(rr.rdefs[HOST][0]).read())
                vals = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', hostarr.group(1))]
                if a not in have: adds[rp]['styleable'].append((a, vals))
                for n in idx:
                    if n not in have: adds[rp]['styleable'].append((n, hidx.get(n, idx.index(n))))
                continue
            attrs = []
            for i, n in enumerate(idx):
                an = n[len(a) + 1:]
                if hostlib: av = host_value('attr', an)
                else:
                    av = rr.rdefs.get(rp, (None, {}))[1].get('attr', {}).get(an)
                    if av is None:
                        av = dict(adds[rp]['attr']).get(an) or sp.alloc('attr'); adds[rp]['attr'].append((an, av))
                attrs.append(av)
                if n not in have: adds[rp]['styleable'].append((n, i))
            if a not in have: adds[rp]['styleable'].insert(0, (a, attrs))
        continue
    for n in sorted(names):
        v = host_value(typ, n) if hostlib else sp.alloc(typ)
        adds[rp][typ].append((n, v))
for typ, items in host_add.items():
    adds[HOST][typ] = [x for x in adds[HOST][typ] if x[0] not in dict(items)] + items
for rp, classes in adds.items():
    # dedupe by name
    for typ in classes:
        seen = set(); classes[typ] = [x for x in classes[typ] if not (x[0] in seen or seen.add(x[0]))]
        have = rr.rdefs.get(rp, (None, {}))[1].get(typ, {})
        classes[typ] = [x for x in classes[typ] if x[0] not in have]
    write_r(r_path(rp), rp, classes)
    print(rp, r_path(rp), {t: len(v) for t, v in classes.items()})
