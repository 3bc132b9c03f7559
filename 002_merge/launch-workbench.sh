#!/bin/bash
# Starts an Eclipse workbench, made of Maven Central jars, with the variant manager plug-in and a
# project "VariantProject" whose data/ is the repository's data/. Run from the repository root:
#   002_merge/launch-workbench.sh      (uses $DISPLAY if set, else starts Xvfb on :99)
# Needs Java 17, Maven, python3 and, without a display, xvfb, libgtk-3-0 and xauth.
set -e
ROOT=$PWD
WB=$ROOT/target/workbench
mvn -B -q -DskipTests -pl 002_merge,003_bootstrap -am install
if [ ! -f data/variantInventory.xml ]; then
  echo "data/variantInventory.xml is missing: generating the variant inventory first"
  mvn -B -q -pl 003_bootstrap exec:java -Dexec.mainClass=be.kuleuven.cs.distrinet.merge.bootstrap.VariantInventoryInitiatorMain
fi
rm -rf "$WB/jars" "$WB/configuration"
mvn -B -q -f 002_merge/workbench/pom.xml -Dswt.arch="$(uname -m)" \
  dependency:copy-dependencies -DoutputDirectory="$WB/jars"
cp 002_merge/target/merge-*.jar "$WB/jars/"
python3 - "$WB" <<'EOF'
import glob, os, re, sys, zipfile
wb = sys.argv[1]; jars = os.path.join(wb, "jars")

def manifest(z):
    try: text = z.read("META-INF/MANIFEST.MF").decode("utf-8")
    except KeyError: return {}
    return dict(l.split(": ", 1) for l in re.sub(r"\r?\n ", "", text).splitlines() if ": " in l)

def write_manifest(attrs):
    out = "".join(f"{k}: {v}\n" for k, v in attrs.items())
    return "".join(l[:70] + "".join("\n " + l[i:i + 69] for i in range(70, len(l), 69)) + "\n"
                   for l in out.splitlines())

def rewrite(path, attrs, sources):
    with zipfile.ZipFile(path + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        out.writestr("META-INF/MANIFEST.MF", write_manifest(attrs))
        seen = {"META-INF/MANIFEST.MF"}
        for src in sources:
            with zipfile.ZipFile(src) as z:
                for n in z.namelist():
                    if n not in seen and not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                        seen.add(n); out.writestr(n, z.read(n))
    for src in sources: os.remove(src)
    os.rename(path + ".tmp", path)

# Batik's jars carry no OSGi manifest: one bundle org.apache.batik.css exports all their packages.
merged = [j for j in glob.glob(jars + "/*.jar") if re.search(
    r"/(batik-|xmlgraphics-commons|xml-apis-ext|commons-logging)", j)]
version = re.search(r"batik-css-([\d.]+)\.jar", " ".join(merged)).group(1)
pkgs = set()
for j in merged:
    with zipfile.ZipFile(j) as z:
        pkgs |= {os.path.dirname(n).replace("/", ".") for n in z.namelist() if n.endswith(".class")}
exports = ",".join(p + ';version="' + ("1.3.0" if p.startswith("org.w3c.css.sac") else version) + '"'
                   for p in sorted(pkgs))
rewrite(jars + "/org.apache.batik.css.jar", {"Manifest-Version": "1.0", "Bundle-ManifestVersion": "2",
    "Bundle-SymbolicName": "org.apache.batik.css", "Bundle-Version": version,
    "Export-Package": exports}, merged)

# commons-jxpath 1.3 imports packages that nothing provides: make those imports optional.
for j in glob.glob(jars + "/commons-jxpath-*.jar"):
    with zipfile.ZipFile(j) as z: attrs = manifest(z)
    attrs["Import-Package"] = ",".join(p + (";resolution:=optional" if re.match(
        r"(javax\.servlet|org\.jdom|org\.apache\.commons\.beanutils)", p) else "")
        for p in re.findall(r'(?:[^,"]|"[^"]*")+', attrs["Import-Package"]))
    rewrite(j[:-4] + "-osgi.jar", attrs, [j])

bundles, framework = [], None
for j in sorted(glob.glob(jars + "/*.jar")):
    with zipfile.ZipFile(j) as z: bsn = manifest(z).get("Bundle-SymbolicName", "").split(";")[0]
    if bsn == "org.eclipse.osgi": framework = j
    elif bsn and not re.match(r"osgi\.annotation|org\.osgi\.namespace\.|org\.eclipse\.equinox\.launcher", bsn):
        level = {"org.eclipse.equinox.common": "@2:start", "org.apache.felix.scr": "@2:start",
                 "org.eclipse.equinox.event": "@2:start", "org.eclipse.core.runtime": "@start"}
        bundles.append("reference:file:" + j + level.get(bsn, ""))
os.makedirs(wb + "/configuration", exist_ok=True)
with open(wb + "/configuration/config.ini", "w") as f:
    f.write(f"osgi.framework=file:{framework}\nosgi.bundles.defaultStartLevel=4\n"
            "eclipse.application=org.eclipse.ui.ide.workbench\nosgi.configuration.cascaded=false\n"
            "osgi.bundles=" + ",".join(bundles) + "\n")
with open(wb + "/framework", "w") as f: f.write(framework)
EOF
PRJ=$WB/workspace/VariantProject
mkdir -p "$PRJ"
ln -sfn "$ROOT/data" "$PRJ/data"
cat > "$PRJ/.project" <<'EOF'
<?xml version="1.0" encoding="UTF-8"?>
<projectDescription><name>VariantProject</name><comment></comment><projects></projects>
<buildSpec></buildSpec><natures></natures></projectDescription>
EOF
java -cp "$(cat "$WB/framework")" 002_merge/workbench/CreateProject.java "$WB/configuration" "$WB/workspace" VariantProject
if [ -z "$DISPLAY" ]; then
  Xvfb :99 -screen 0 1600x1000x24 & XVFB=$!
  trap 'kill $XVFB' EXIT
  export DISPLAY=:99
  sleep 1
fi
java -jar "$(cat "$WB/framework")" -configuration "$WB/configuration" -data "$WB/workspace" -consoleLog -clearPersistedState "$@"
