#!/bin/bash
# aaptfix.sh PARTDIR: runs aapt and writes a placeholder for each @drawable/@color/@string the XML names and nobody defines
M=$1/src/main/AndroidManifest.xml; S=$1/src/main/res
for i in 1 2 3 4 5; do
  out=$(aapt package -f -M $M -S $S -I /usr/share/android-framework-res/framework-res.apk -F /tmp/aaptfix.apk 2>&1)
  miss=$(echo "$out" | grep -o "No resource found that matches the given name (at '[^']*' with value '@[a-z]*/[A-Za-z0-9_]*')" | sed "s/.*value '@//; s/')//" | sort -u)
  [ -z "$miss" ] && break
  for m in $miss; do t=${m%%/*}; n=${m##*/}
    case $t in
      drawable) mkdir -p $S/drawable; [ -f $S/drawable/$n.xml ] || printf '<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android">\n    <solid android:color="#FF9E9E9E" />\n</shape>\n' > $S/drawable/$n.xml ;;
      color) echo "    <color name=\"$n\">#FF333333</color>" >> /tmp/aaptfix_colors.txt ;;
      string) echo "    <string name=\"$n\">$n</string>" >> /tmp/aaptfix_strings.txt ;;
      *) echo "UNHANDLED $m" ;;
    esac
  done
  for k in colors strings; do
    if [ -s /tmp/aaptfix_$k.txt ]; then f=$S/values/placeholder_$k.xml; [ -f $f ] || printf '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n' > $f
      sort -u /tmp/aaptfix_$k.txt > /tmp/aaptfix_u.txt; python3 - "$f" <<'PY'
import sys; f=sys.argv[1]; s=open(f).read(); add=open('/tmp/aaptfix_u.txt').read()
s=s.replace('</resources>', add+'</resources>'); open(f,'w').write(s)
PY
      rm /tmp/aaptfix_$k.txt; fi
  done
done
echo "$out" | grep -i error | head -10
