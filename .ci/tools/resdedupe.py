"""Drops a values resource that another values file of the same folder already defines (first file wins)."""
import os, re, sys, glob
res = sys.argv[1]
for d in sorted(glob.glob(os.path.join(res, 'values*'))):
    seen = {}
    for f in sorted(glob.glob(os.path.join(d, '*.xml'))):
        if f.endswith(('public.xml', 'ids.xml')): continue
        s = open(f, encoding='utf-8').read(); changed = False
        def rep(m):
            global changed
            tag = m.group(1); name = m.group(2)
            typ = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
            if tag == 'item':
                t = re.search(r'type="(\w+)"', m.group(0)); typ = t.group(1) if t else 'item'
            key = (typ, name)
            if key in seen and seen[key] != f:
                print('drop', typ, name, 'from', f, '(in', seen[key] + ')'); return ''
            seen[key] = f; return m.group(0)
        s2 = re.sub(r'[ \t]*<(string|color|dimen|string-array|integer-array|array|bool|integer|style|declare-styleable|item|drawable|plurals)\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</\1>)[ \t]*\n?', rep, s, flags=re.S)
        if s2 != s: open(f, 'w', encoding='utf-8').write(s2)
