import re, sys
p = sys.argv[1]; s = open(p).read()
seen = set(); out = []; pos = 0
pat = re.compile(r'[ \t]*<(activity|service|provider|receiver)\b[^>]*?android:name="([^"]+)"[^>]*?(/>|>.*?</\1>)[ \t]*\n', re.S)
for m in pat.finditer(s):
    out.append(s[pos:m.start()])
    key = (m.group(1), m.group(2).lstrip('.') if not m.group(2).startswith('.') else 'com.cmcc.wificity' + m.group(2))
    if key not in seen:
        seen.add(key); out.append(m.group(0))
    pos = m.end()
out.append(s[pos:])
s = ''.join(out)
s = re.sub(r'\n{3,}', '\n\n', s)
open(p, 'w').write(s)
