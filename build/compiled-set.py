#!/usr/bin/env python3
"""Finds the compiled set and writes it down: every source file that compiles against the others
that do (a fixed point over javac), after `bash build/report.sh` has run. It rewrites the pom's
compiler <excludes> and the README's 'Not in the build' list (what each left-out file waits
for, from the report's log), grouped by the part lists in ../shared/gaps."""
import collections, glob, os, re, subprocess

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
REPORT = os.environ.get("REPORT_OUT", "target/report")
SRC = "src/main/java/"
PART_ORDER = {"glue": 7, "start-home": 8, "editor": 9, "pickers": 10, "preview-share": 11,
          "video": 12, "audio": 13, "premium-settings": 14, "library": 15}

def errors(log):
    return set(re.findall(r"^((?:src/main/java|stubs)/\S+?\.java):\d+: error", log, re.M))

def rel(f):
    return f[len(SRC):] if f.startswith(SRC) else f[len("stubs/"):]

every = sorted(glob.glob(SRC + "**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True))
log = open(f"{REPORT}/javac.log").read()
ok = [f for f in every if f not in errors(log)]
r_files = glob.glob(f"{REPORT}/r/**/*.java", recursive=True)
cp = "target/classes:" + open("target/classpath.txt").read().strip()
while True:
    out = f"{REPORT}/set"
    subprocess.run(["rm", "-rf", out]); os.makedirs(out)
    with open(f"{REPORT}/set.txt", "w") as h:
        h.write("\n".join(ok + r_files))
    res = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs", "1000000",
                          "-cp", cp, "-d", out, f"@{REPORT}/set.txt"], capture_output=True, text=True)
    bad = errors(res.stdout + res.stderr)
    if not bad:
        break
    ok = [f for f in ok if f not in bad]
left = [f for f in every if f not in ok]

part = {}
for p in PART_ORDER:
    path = f"../shared/gaps/{p}.txt"
    if os.path.exists(path):
        for line in open(path):
            if line.startswith(SRC):
                part[line.strip()] = p
missing = collections.defaultdict(list)
current = None
for line in log.splitlines():
    m = re.match(r"^((?:src/main/java|stubs)/\S+?\.java):\d+: error: (.*)", line)
    if m:
        current = m.group(1)
        p = re.search(r"package (\S+) does not exist", m.group(2))
        if p and p.group(1) not in missing[current]:
            missing[current].append(p.group(1))
    s = re.match(r"^\s+symbol:\s+(?:class|variable|method|static) (\S+)", line)
    if s and current:
        name = s.group(1).split("(")[0]
        if name not in missing[current]:
            missing[current].append(name)

pom = open("pom.xml").read()
block = "".join(f"\n            <exclude>{rel(f)}</exclude>" for f in left)
pom = re.sub(r"(<!-- Not in the build: see README. -->)(\s*<exclude>[^<]*</exclude>)*",
             lambda m: m.group(1) + block, pom)
open("pom.xml", "w").write(pom)

reasons = dict(line.rstrip("\n").split("|", 1) for line in open("build/left-out.txt") if "|" in line)
rows = collections.defaultdict(list)
for f in left:
    names = missing.get(f)
    why = ("missing: " + ", ".join(names[:4]) + (" ..." if len(names) > 4 else "")) if names \
        else "uses classes not yet in the build"
    why = reasons.get(os.path.basename(f)[:-len(".java")], why)
    rows[part.get(f, "new")].append(f"- `{f}`: {why}")
text = []
for p in sorted(rows, key=lambda p: PART_ORDER.get(p, 99)):
    label = f"Part '{p}'" if p in PART_ORDER else "Files added since the first commit"
    text.append(f"\n### {label}, {len(rows[p])} files\n")
    text += rows[p]
readme = open("README.md").read()
head = readme.split("\n### ", 1)[0].rstrip("\n") + "\n"
open("README.md", "w").write(head + "\n".join(text) + "\n")
print(f"compiled set: {len(ok)} files; left out: {len(left)}")
