"""pin.py RESDIR RJAVA [RJAVA...]: writes RESDIR/values/public.xml (and ids.xml) pinning every resource
defined under RESDIR to the id the given R classes hold for it (names no R holds are left to aapt)."""
import os, re, sys, glob
res = sys.argv[1]; rfiles = sys.argv[2:]
ids = {}
for p in rfiles:
    cls = None
    for line in open(p):
        m = re.search(r'static final class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls and cls != 'styleable':
            ids.setdefault((cls, m.group(1)), int(m.group(2), 0))
defined = set(); declared_ids = set(); used_ids = set()
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'string-array': 'array', 'integer-array': 'array',
              'array': 'array', 'bool': 'bool', 'integer': 'integer', 'style': 'style', 'attr': 'attr', 'plurals': 'plurals', 'drawable': 'drawable'}
for d in sorted(os.listdir(res)):
    t = d.split('-')[0]
    for f in sorted(glob.glob(os.path.join(res, d, '*'))):
        name = os.path.basename(f)
        if t == 'values':
            if name == 'public.xml': continue
            s = open(f, encoding='utf-8').read()
            for tag, n in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', s):
                if tag == 'item':
                    m = re.search(r'<item\s[^>]*?type="(\w+)"[^>]*?name="%s"|<item\s[^>]*?name="%s"[^>]*?type="(\w+)"' % (re.escape(n), re.escape(n)), s)
                    if m: defined.add((m.group(1) or m.group(2), n))
                    if m and (m.group(1) or m.group(2)) == 'id' and name != 'ids.xml': declared_ids.add(n)
                elif tag in VALUE_TAGS:
                    defined.add((VALUE_TAGS[tag], n.replace('.', '_')) if tag != 'style' else ('style', n))
        else:
            defined.add((t, name.split('.')[0]))
            if name.endswith('.xml'):
                for n in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                    defined.add(('id', n)); used_ids.add(n)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Pins each resource that the code names to the id its R class gives it. -->', '<resources>']
need_decl = []
for (t, n) in sorted(defined):
    key = (t, n.replace('.', '_'))
    if key in ids:
        out.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, n, ids[key]))
        if t == 'id' and n not in declared_ids: need_decl.append(n)
    elif t == 'id' and (t, n) in defined and n not in declared_ids and n not in used_ids: need_decl.append(n)
out.append('</resources>')
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
idsx = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>'] + ['    <item type="id" name="%s" />' % n for n in need_decl] + ['</resources>']
if need_decl: open(os.path.join(res, 'values', 'ids.xml'), 'w').write('\n'.join(idsx) + '\n')
print(len(out) - 4, 'pinned;', len(need_decl), 'ids declared')
