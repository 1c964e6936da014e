#!/bin/bash
set -euo pipefail
cd "$(dirname "$0")/.."
T=target F=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/x $T/res $T/gen $T/r
mkdir -p $T/x $T/gen $T/r/com $T/classes $T/test-classes
for a in $T/aar/*.aar $T/aar-test/*.aar; do
  d=$T/x/$(basename $a .aar) o=$T/classes
  [[ $a == */aar-test/* ]] && o=$T/test-classes
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $o; done
done
aapt dump resources $F > $T/fw.txt
python3 - > $T/args <<'PY'
import glob, os, re, shutil, xml.etree.ElementTree as E
T = 'target'; A = '{http://schemas.android.com/apk/res/android}'
for p, u in [('android', A[1:-1]), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt')]:
    E.register_namespace(p, u)
pub = set(re.findall(r'android:(\w+/[\w.]+): flags=0x4', open(T + '/fw.txt').read()))
first = ['material', 'appcompat', 'appcompat-resources']
name = lambda d: re.sub(r'-[\d.]+$', '', d.split('/')[-2])
dirs = sorted(glob.glob(T + '/x/*/res'), key=lambda d: (first.index(name(d)) if name(d) in first else 9, d))
skip = re.compile(r'-v([3-9]\d|\d{3})($|-)|^values-([a-z]{2,3}|b\+)($|-)')
macros, files = {}, []
for d in dirs:
    o = T + '/res/' + name(d)
    shutil.copytree(d, o, ignore=lambda p, ns: [n for n in ns if skip.search(n)])
    files += glob.glob(o + '/*/*.xml')
    print('-S', o)
for f in files:
    if '/values' in f:
        for m in E.parse(f).getroot().iter('macro'): macros['@macro/' + m.get('name')] = m.text
def fix(v):
    while v and v.strip() in macros: v = macros[v.strip()]
    m = re.match(r'\s*[@?]android:(?:(\w+)/)?([\w.]+)\s*$', v or '')
    return v if not m or (m[1] or 'attr') + '/' + m[2] in pub else False
for f in files:
    t = E.parse(f); r = t.getroot(); vals = '/values' in f
    for p in r.iter():
        for k, v in list(p.attrib.items()):
            v = fix(v)
            if v is False or k.startswith(A) and 'attr/' + k[len(A):] not in pub: del p.attrib[k]; continue
            p.set(k, '@+id/' + v[4:] if not vals and v.startswith('@id/') else v)
        if not vals: continue
        seen = set()
        for c in list(p):
            n = c.get('name', ''); c.text = fix(c.text); key = (c.tag, c.get('type'), n)
            if c.tag == 'macro' or c.text is False or key in seen or \
                    p.tag == 'style' and n.startswith('android:') and 'attr/' + n[8:] not in pub:
                p.remove(c); continue
            if n: seen.add(key)
            if c.tag == 'id': c.tag = 'item'; c.set('type', 'id')
            if c.tag == 'dimen' and (c.text or '').endswith('%'): c.tag = 'item'; c.set('type', 'dimen')
            if p.tag == 'declare-styleable' and n.startswith('android:'):
                c.attrib.pop('format', None)
                if 'attr/' + n[8:] not in pub: c.set('name', 'android_' + n[8:]); c.set('format', 'float')
    t.write(f, 'utf-8', True)
print('--extra-packages', ':'.join(re.search(r'package="([^"]+)', open(d[:-3] + 'AndroidManifest.xml').read())[1]
                                   for d in dirs if os.path.getsize(d[:-3] + 'R.txt')))
PY
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $F \
  -S src/main/res $(cat $T/args) -J $T/gen -F $T/resources.ap_
mv $T/gen/com/jalradex $T/r/com/
