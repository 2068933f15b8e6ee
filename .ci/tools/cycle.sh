#!/bin/bash
# One upkeep round from the repository root: R names, pins, resources, compile fixpoint, excludes.

python3 .ci/tools/rfill.py . | tail -3
for p in */src/main/res; do python3 .ci/tools/resdedupe.py $p; done
for p in 001_com 002_com 003_com 004_com 005_com 006_com 007_com 008_com 011_sjgo; do .ci/tools/aaptfix.sh $p; done
.ci/tools/pinall.sh > /dev/null
for p in 001_com 002_com 003_com 004_com 005_com 006_com 007_com 008_com 011_sjgo; do aapt package -f -M $p/src/main/AndroidManifest.xml -S $p/src/main/res -I /usr/share/android-framework-res/framework-res.apk -F /tmp/cyc.apk 2>&1 | grep -i error | head -3; done
python3 .ci/tools/fix.py . /tmp/main | tail -1
python3 .ci/tools/genexcl.py . /tmp/main
