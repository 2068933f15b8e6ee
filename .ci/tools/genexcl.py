# Writes the pom's <excludes> from /tmp/excl.txt (+ /tmp/excl_dup.txt), collapsing whole folders.
import os, re, collections
import sys
ROOT = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
TMP = sys.argv[2] if len(sys.argv) > 2 else '/tmp'
os.chdir(ROOT)
excl = set(l for l in open(TMP + '/excl.txt').read().split('\n') if l)
dup = set(l for l in open(TMP + '/excl_dup.txt').read().split('\n') if l)
allf = collections.defaultdict(set)
for root, ds, fs in os.walk('.'):
    r = root[2:]
    if not re.match(r'[^/]+/src/main/java(/|$)', r): continue
    for f in fs:
        if f.endswith('.java'): allf[r].add(f)
dirs = sorted(allf)
def all_under(d, s):
    return all((os.path.join(k, f) in s) for k in dirs if k == d or k.startswith(d + '/') for f in allf[k])
out = []
def emit(s, title):
    groups = collections.OrderedDict()
    done = set()
    for d in dirs:
        if any(d == x or d.startswith(x + '/') for x in done): continue
        if allf[d] and all_under(d, s) and sum(len(allf[k]) for k in dirs if k == d or k.startswith(d+'/')) > 0:
            # collapse to the highest ancestor that is wholly excluded
            top = d
            while True:
                p = os.path.dirname(top)
                if not re.match(r'[^/]+/src/main/java/.+', p) or not all_under(p, s): break
                top = p
            if any(top == x or top.startswith(x + '/') for x in done): continue
            done.add(top)
            groups.setdefault(top, []).append(top + '/**')
        else:
            for f in sorted(allf[d]):
                p = os.path.join(d, f)
                if p in s: groups.setdefault(d, []).append(p)
    bypart = collections.OrderedDict()
    for g, items in groups.items():
        part = g.split('/')[0]; pkg = g.split('src/main/java/')[1].replace('/', '.') if 'src/main/java/' in g else ''
        bypart.setdefault((part, pkg), []).extend(items)
    for (part, pkg), items in sorted(bypart.items()):
        out.append('            <!-- %s %s: %s -->' % (part, pkg, title))
        for i in items: out.append('            <exclude>%s</exclude>' % i)
emit(dup, 'another copy of the same class is built')
emit(excl, 'does not compile yet')
pom = open('pom.xml').read()
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + '\n'.join(out) + m.group(2), pom, flags=re.S) if '<!--EXCLUDES-->' not in pom else pom.replace('            <!--EXCLUDES-->', '\n'.join(out))
open('pom.xml', 'w').write(pom)
print(len(out))
