#!/bin/bash
cd ${1:-.}
P=.ci/tools/pin.py
python3 $P 001_com/src/main/res 001_com/src/main/java/com/cmcc/wificity/R.java 001_com/src/main/java/com/cmcc/wificity/core/R.java
for x in 002_com:com/example/testbaidu 003_com:com/cmcc/wificity/movie 004_com:com/cmcc/wificity/guide 005_com:com/cmcc/wificity/busplusnew 006_com:com/cmcc/wificity/newspapers 007_com:com/cmcc/wificity/area10088 008_com:com/cmcc/wificity/lottery 011_sjgo:com/cmcc/wificity/sjgo; do
  p=${x%%:*}; r=${x##*:}; [ -d $p/src/main/res ] && python3 $P $p/src/main/res $p/src/main/java/$r/R.java
done
