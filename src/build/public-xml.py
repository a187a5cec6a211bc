#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the hand-kept R.java files, so that aapt
gives each resource the id those files hold. ids.xml declares every id; public.xml pins every
resource that src/main/res defines (run it again after adding resources). The hand-kept R files
already carry the attr/anim swap (attr 0x7f01xxxx, anim 0x7f04xxxx) that Debian's aapt needs."""
import glob, os, re

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'main')
ids = {}
for path in glob.glob(os.path.join(root, 'java', '**', 'R.java'), recursive=True):
    kind = None
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(\d+);', line)
        if m and kind and kind != 'styleable':
            ids.setdefault(kind, {})[m.group(1)] = int(m.group(2))

# resource name as R.java spells it -> name in res, per type
defined = {}
for path in glob.glob(os.path.join(root, 'res', '*', '*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    if folder != 'values':
        name = os.path.basename(path).split('.')[0]
        defined.setdefault(folder, {})[name] = name
        continue
    if os.path.basename(path) in ('public.xml', 'ids.xml'):
        continue
    for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', open(path).read()):
        name = re.search(r'\bname="([^"]+)"', attrs)
        if not name or ':' in name.group(1):
            continue
        kind = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
        if tag == 'item':
            kind = re.search(r'\btype="(\w+)"', attrs)
            kind = kind and kind.group(1)
        if kind in ('resources', None):
            continue
        defined.setdefault(kind, {})[name.group(1).replace('.', '_')] = name.group(1)

values = os.path.join(root, 'res', 'values')
with open(os.path.join(values, 'ids.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(ids.get('id', {})):
        out.write('    <item type="id" name="%s"/>\n' % name)
    out.write('</resources>\n')
with open(os.path.join(values, 'public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind in sorted(ids):
        for name, value in sorted(ids[kind].items(), key=lambda item: item[1]):
            if kind == 'id' or name in defined.get(kind, {}):
                res_name = name if kind == 'id' else defined[kind][name]
                out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, res_name, value))
    out.write('</resources>\n')
