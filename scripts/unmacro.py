"""aapt 1 knows no <macro>: puts each macro's value in place of its @macro/ references, drops the macros."""
import pathlib, re, sys

files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(encoding='utf-8')):
        macros[name] = value.strip()
if macros:
    for f in files:
        text = f.read_text(encoding='utf-8')
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            f.write_text(new, encoding='utf-8')
