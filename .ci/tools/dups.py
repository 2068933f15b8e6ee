import os, re, collections, sys
fq = collections.defaultdict(list)
for root, ds, fs in os.walk('.'):
    if '.git' in root or root.startswith('./src/test') or root.startswith('./target'): continue
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f)[2:]
            m = re.search(r'^\s*package\s+([\w.]+)\s*;', open(p, errors='replace').read(), re.M)
            pkg = m.group(1) if m else ''
            fq[pkg + '.' + f[:-5]].append(p)
d = {k: v for k, v in fq.items() if len(v) > 1}
print(len(fq), 'classes', len(d), 'dups', file=sys.stderr)
for k, v in sorted(d.items()):
    print(k, *['%s:%d' % (p.split('/')[0], os.path.getsize(p)) for p in v])
