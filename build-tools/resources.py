#!/usr/bin/env python3
"""Links the app's resources with its libraries' resources, as the Android Gradle plugin would.

Run by Maven (generate-sources). Takes the AARs that maven-dependency-plugin copied to
target/aars (main) and target/aars-test (test only), then:
  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (or target/test-classes),
  2. compiles each library's res folder and the app's with aapt2 (dropping -v30+ folders and
     android:lStar, which the API 29 framework-res.apk does not know),
  3. links them against Debian's framework-res.apk into target/app.ap_ (assets included),
  4. writes R.java for the app and for each library package (the library's own R.txt names
     with the linked ids) into target/generated-sources/r,
  5. writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.solvatro.bookbreaksmobile"
# The reusable bottom-navigation library keeps its layouts in this app's res folder.
OWN_LIBRARY_PACKAGES = ["ca.elvitix.reusable"]
NEW_QUALIFIER = re.compile(r"-v(\d+)$")


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), r.stdout, r.stderr))


def unpack(aar_dir, classes_out, work):
    libs = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        lib = os.path.join(work, name[:-4])
        shutil.rmtree(lib, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(lib)
        jars = ["classes.jar"]
        if os.path.isdir(os.path.join(lib, "libs")):
            jars += ["libs/" + j for j in sorted(os.listdir(os.path.join(lib, "libs"))) if j.endswith(".jar")]
        for jar in jars:
            path = os.path.join(lib, jar)
            if os.path.exists(path):
                with zipfile.ZipFile(path) as z:
                    for member in z.namelist():
                        if member.endswith(".class") or member.endswith(".kotlin_module"):
                            z.extract(member, classes_out)
        libs.append(lib)
    return libs


def clean_res(res):
    for d in os.listdir(res):
        m = NEW_QUALIFIER.search(d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for base, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(base, f)
                with open(p, encoding="utf-8") as fh:
                    s = fh.read()
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", s)
                t = re.sub(r'\s*android:lStar="[^"]*"', "", t)
                t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", t)
                if t != s:
                    with open(p, "w", encoding="utf-8") as fh:
                        fh.write(t)


def symbols(path):
    table = {}
    with open(path) as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, linked, gen):
    by_type = {}
    for (rtype, name) in names:
        value = linked.get((rtype, name))
        if value is None and rtype == "styleable" and "_android_" in name:
            value = linked.get((rtype, name.replace("_android_", "_")))
        if value is None:
            value = ("int[]", "{ }") if names[(rtype, name)][0] == "int[]" else ("int", "0")
        by_type.setdefault(rtype, []).append((name, value))
    out = ["package %s;\n\npublic final class R {" % package]
    for rtype in sorted(by_type):
        out.append("  public static final class %s {" % rtype)
        for name, (jtype, value) in sorted(by_type[rtype]):
            out.append("    public static final %s %s = %s;" % (jtype, name, value))
        out.append("  }")
    out.append("}\n")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as fh:
        fh.write("\n".join(out))


def main():
    work = os.path.join(T, "aar-unpacked")
    os.makedirs(work, exist_ok=True)
    main_libs = unpack(os.path.join(T, "aars"), os.path.join(T, "classes"), work)
    main_names = {os.path.basename(l) for l in main_libs}
    test_only = os.path.join(T, "aars-test-only")
    shutil.rmtree(test_only, ignore_errors=True)
    os.makedirs(test_only)
    src = os.path.join(T, "aars-test")
    for name in os.listdir(src) if os.path.isdir(src) else []:
        if name[:-4] not in main_names:
            shutil.copy(os.path.join(src, name), test_only)
    unpack(test_only, os.path.join(T, "test-classes"), os.path.join(T, "aar-unpacked-test"))

    flat = os.path.join(T, "res-flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    link = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
            "--auto-add-overlay", "-A", os.path.join(ROOT, "src/main/assets")]
    packages = {}
    for lib in main_libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            clean_res(res)
            out = os.path.join(flat, os.path.basename(lib) + ".flata")
            run("aapt2", "compile", "--dir", res, "-o", out)
            link += ["-R", out]
        manifest = os.path.join(lib, "AndroidManifest.xml")
        rtxt = os.path.join(lib, "R.txt")
        if os.path.exists(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt):
            with open(manifest, encoding="utf-8") as fh:
                package = re.search(r'package="([^"]+)"', fh.read()).group(1)
            packages.setdefault(package, {}).update(symbols(rtxt))
    app = os.path.join(flat, "app.flata")
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    rtxt = os.path.join(T, "R.txt")
    apk = os.path.join(T, "app.ap_")
    run(*link, "-R", app, "--java", gen, "--output-text-symbols", rtxt, "-o", apk)
    linked = symbols(rtxt)
    for package in OWN_LIBRARY_PACKAGES:
        packages[package] = {k: v for k, v in linked.items() if k[0] in ("layout", "id")}
    for package, names in packages.items():
        if package != APP_PACKAGE:
            write_r(package, names, linked, gen)

    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                 % (apk, os.path.join(ROOT, "src/main/AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    main()
