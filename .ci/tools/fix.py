import os, re, subprocess, sys, collections
ROOT = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
TMP = sys.argv[2] if len(sys.argv) > 2 else '/tmp'
os.makedirs(TMP, exist_ok=True)
os.chdir(ROOT)
subprocess.run('python3 .ci/tools/dups.py > %s/dups.txt' % TMP, shell=True)
cp = open('/tmp/cp.txt').read().strip().split(':')
cp = [c for c in cp if not re.search(r'junit|hamcrest|robolectric|guava|asm|jspecify|errorprone|j2objc|auto/value|failureaccess|listenablefuture|bouncycastle|icu4j|conscrypt|sqlite|androidx|jakarta|javax|protobuf|kotlin', c) or 'android-all' in c]
files = []
for root, ds, fs in os.walk('.'):
    if '.git' in root or root.startswith('./src/') or root.startswith('./target'): continue
    r = root[2:]
    if not re.match(r'[^/]+/src/main/java(/|$)', r): continue
    for f in fs:
        if f.endswith('.java'): files.append(os.path.join(r, f))
pref = {}
for line in open(TMP + '/dups.txt'):
    parts = line.split()
    cands = [p.split(':') for p in parts[1:]]
    pref[parts[0]] = cands
over = {'com.cmcc.wificity.plus.core.database.CountDatabase': '008_com', 'com.cmcc.wificity.plus.core.config.PreferencesConfig': '007_com',
        'com.cmcc.wificity.plus.core.utils.IPUtils': '001_com', 'com.cmcc.wificity.plus.core.utils.PhoneUtils': '001_com',
        'com.cmcc.wificity.newad.NewAdvertLoopView': '008_com', 'com.cmcc.wificity.newad.AdPagerAdapter': '004_com', 'com.cmcc.wificity.newad.NewAdWebImage': '005_com'}
for l in (open('.ci/tools/dup_choice.txt') if os.path.exists('.ci/tools/dup_choice.txt') else []):
    if l.strip(): over[l.split()[0]] = l.split()[1]
excluded_dup = set()
def relpath(fq, part):
    return part + '/src/main/java/' + fq.replace('.', '/') + '.java'
for fq, cands in pref.items():
    chosen = over.get(fq) or max(cands, key=lambda c: int(c[1]))[0]
    for part, _ in cands:
        if part != chosen: excluded_dup.add(relpath(fq, part))
excl = set(excluded_dup)
extra = set(l.strip() for l in open('.ci/tools/force_excl.txt')) if os.path.exists('.ci/tools/force_excl.txt') else set()
excl |= extra
import shutil; shutil.rmtree(TMP + '/jout', ignore_errors=True)
it = 0
while True:
    it += 1
    inc = [f for f in files if f not in excl]
    open(TMP + '/srcs.txt', 'w').write('\n'.join(inc))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-d', TMP + '/jout', '-cp', ':'.join(cp), '@' + TMP + '/srcs.txt'], capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    print('iter', it, 'included', len(inc), 'bad', len(bad), 'rc', r.returncode, flush=True)
    if r.returncode == 0: break
    if not bad:
        print(r.stderr[-3000:]); break
    if it == 1: open(TMP + '/first_errors.txt', 'w').write(r.stderr)
    open(TMP + '/errors_%d.txt' % it, 'w').write(r.stderr)
    excl |= bad
open(TMP + '/excl.txt', 'w').write('\n'.join(sorted(excl - excluded_dup)))
open(TMP + '/excl_dup.txt', 'w').write('\n'.join(sorted(excluded_dup)))
print('built', len(files) - len(excl), 'of', len(files))
open(TMP + '/built.txt', 'w').write('\n'.join(sorted(f for f in files if f not in excl)))
open(TMP + '/cp.txt', 'w').write(TMP + '/jout:' + ':'.join(cp))
