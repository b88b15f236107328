#!/usr/bin/env python3
"""Build helper called by prepare.sh.
  aarres.py fix RES_DIR           rewrite an AAR's res/ so that Debian's aapt 1 (Android 10) accepts it
  aarres.py r APP_R_TXT GEN AAR.. write, per AAR package, an R class with that AAR's symbols and the app's values"""
import os, re, sys, glob

def fix(res):
    files = glob.glob(f"{res}/*/*.xml")
    macros = {}
    for f in files:
        if "/values" in f:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2)
    for f in files:
        s = o = open(f, encoding="utf-8").read()
        if macros:
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        if "/values" in f:
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            def styleable(m):
                body = re.sub(r'<attr (?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?\s*/>', r'<attr name="\1"/>', m.group(2))
                seen, out = set(), []
                for line in re.split(r'(?=<attr )', body):
                    b = re.match(r'<attr name="([^"]+)"\s*/>', line)
                    if b and b.group(1) in seen:
                        line = line[b.end():]
                    elif b:
                        seen.add(b.group(1))
                    out.append(line)
                return m.group(1) + "".join(out) + m.group(3)
            s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, s, flags=re.S)
        if "/layout" in f:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, "w", encoding="utf-8").write(s)

def rclasses(app_rtxt, gen, aars):
    app = {}
    for line in open(app_rtxt):
        kind, typ, name, val = line.rstrip("\n").split(" ", 3)
        app[(typ, name)] = (kind, val)
    pkgs = {}
    for d in aars:
        man, rtxt = f"{d}/AndroidManifest.xml", f"{d}/R.txt"
        if not (os.path.exists(man) and os.path.exists(rtxt)): continue
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        if pkg in ("com.privitra.colorpalette", "com.module", "com.common.module"): continue
        syms = pkgs.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in app:
                syms.setdefault(parts[1], set()).add(parts[2])
    for pkg, syms in pkgs.items():
        out = [f"package {pkg};\n\npublic final class R {{"]
        for typ in sorted(syms):
            out.append(f"  public static final class {typ} {{")
            for name in sorted(syms[typ]):
                kind, val = app[(typ, name)]
                out.append(f"    public static final {kind} {name} = {val};" if kind == "int" else f"    public static final int[] {name} = {val};")
            out.append("  }")
        out.append("}\n")
        p = f"{gen}/{pkg.replace('.', '/')}"
        os.makedirs(p, exist_ok=True)
        open(f"{p}/R.java", "w").write("\n".join(out))

if sys.argv[1] == "fix": fix(sys.argv[2])
else: rclasses(sys.argv[2], sys.argv[3], sys.argv[4:])
