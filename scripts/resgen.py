#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml and public.xml from the code and ResourceIds.

ids.xml declares every R.id name that the code uses (aapt wants an id declared before it is pinned).
public.xml pins every shipped resource that ResourceIds names to ResourceIds' value, so that aapt's
R equals ResourceIds for each of them. Run it from the project's root after resources change.
"""
import os, re, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.environ.get("RES_DIR") or os.path.join(ROOT, "src/main/res")
IDS = os.path.join(ROOT, "src/main/java/com/lantalor/metalsrecycling/ResourceIds.java")
KINDS = {"StringRes": "string", "Layout": "layout", "Id": "id", "Drawable2": "drawable", "Color2": "color",
         "Dimen": "dimen", "Style": "style", "Anim": "anim", "Mipmap": "mipmap", "IntegerRes": "integer",
         "Attr": "attr"}

def resource_ids():
    table, kind = {}, None
    for line in open(IDS, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = KINDS.get(m.group(1))
            continue
        m = re.match(r"\s*public static final int (\w+) = (\d+);", line)
        if m and kind:
            table.setdefault(kind, {})[m.group(1)] = int(m.group(2))
    return table

def used_ids():
    names = set()
    for base in ("src/main/java", "stubs/sdk"):
        for path in glob.glob(os.path.join(ROOT, base, "**/*.java"), recursive=True):
            names |= set(re.findall(r"\bR\.id\.(\w+)", open(path, encoding="utf-8").read()))
    for path in glob.glob(os.path.join(RES, "**/*.xml"), recursive=True):
        names |= set(re.findall(r"@\+?id/(\w+)", open(path, encoding="utf-8").read()))
    return names

def shipped():
    have = {}
    for d in os.listdir(RES):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(RES, d)):
            path = os.path.join(RES, d, f)
            if kind != "values":
                have.setdefault(kind, set()).add(f.split(".")[0])
                continue
            if f in ("public.xml", "ids.xml"):
                continue
            text = open(path, encoding="utf-8").read()
            for tag, name in re.findall(r"<(string|color|dimen|style|integer|attr|item|drawable|string-array|declare-styleable)\b[^>]*?\bname=\"([\w.:]+)\"", text):
                if tag == "item":
                    m = re.search(r'<item[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(name), text) or \
                        re.search(r'<item[^>]*name="%s"[^>]*type="(\w+)"' % re.escape(name), text)
                    if not m:
                        continue
                    tag = m.group(1)
                if tag in ("declare-styleable", "string-array") or ":" in name:
                    continue
                have.setdefault(tag, set()).add(name)
    return have

def main():
    table = resource_ids()
    ids = sorted(used_ids())
    with open(os.path.join(RES, "values/ids.xml"), "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in ids:
            out.write('    <item type="id" name="%s"/>\n' % name)
        out.write("</resources>\n")
    have = shipped()
    have["id"] = set(ids)
    with open(os.path.join(RES, "values/public.xml"), "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind in sorted(have):
            for name in sorted(have[kind]):
                value = table.get(kind, {}).get(name.replace(".", "_"))
                if value is not None:
                    out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        out.write("</resources>\n")

main()
