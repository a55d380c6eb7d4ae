#!/usr/bin/env python3
"""Maven's generate-sources step for the Android parts that Maven has no plugin for here.

1. Unpacks each AAR in target/aar (classes.jar, libs/*.jar) into target/classes, where kotlinc,
   javac and surefire find them.
2. Links src/main/res with the AARs' res through Debian's aapt v1 (after rewriting what aapt v1
   can't read), giving R for jaja.asda.co.uk in target/generated-sources/r and target/app.apk,
   the resource APK that Robolectric reads. Each AAR package gets a small R whose inner classes
   extend the app's, so library bytecode resolves its ids through the app's R.
3. Lays out target/selected-sources: the first-commit sources listed in build/sources.list
   (globs under src/main/java; a line starting with '-' leaves those out), linked file by file,
   with the tests of those packages (target/selected-tests), and the Robolectric test_config.properties that points at this build's manifest and APK.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
TARGET = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, 'target')
# A further list of globs (a developer's work in progress), read after build/sources.list.
EXTRA_LIST = sys.argv[3] if len(sys.argv) > 3 else ''
APP_PACKAGE = 'jaja.asda.co.uk'
NEWER_ATTRS = set()  # framework attributes newer than API 29, kept as private attrs android_<name>


def aars():
    return sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar')))


def unpack_classes():
    """AAR classes into target/classes; the app's own classes of an earlier build are removed, so
    nothing compiles against a class whose source has left the build."""
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(os.path.join(TARGET, 'test-classes'), ignore_errors=True)
    stamp = os.path.join(TARGET, 'aar-classes.stamp')
    listing = '\n'.join('%s %d' % (os.path.basename(a), os.path.getsize(a)) for a in aars())
    recorded = open(stamp).read().split('\n--\n') if os.path.exists(stamp) else []
    if len(recorded) == 2 and recorded[0] == listing:
        unpacked = set(recorded[1].split('\n'))
        for base, _, names in os.walk(classes):
            for n in names:
                if os.path.relpath(os.path.join(base, n), classes) not in unpacked:
                    os.remove(os.path.join(base, n))
        return
    shutil.rmtree(classes)
    os.makedirs(classes)
    unpacked = set()
    for aar in aars():
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with z.open(name) as jar_file:
                        data = jar_file.read()
                    tmp = os.path.join(TARGET, 'tmp.jar')
                    with open(tmp, 'wb') as out:
                        out.write(data)
                    with zipfile.ZipFile(tmp) as jar:
                        for entry in jar.namelist():
                            if entry.endswith('/') or entry == 'META-INF/MANIFEST.MF' or entry.endswith('module-info.class'):
                                continue
                            dest = os.path.join(classes, entry)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with jar.open(entry) as src, open(dest, 'wb') as out:
                                out.write(src.read())
                            unpacked.add(os.path.normpath(entry))
                    os.remove(tmp)
    with open(stamp, 'w') as out:
        out.write(listing + '\n--\n' + '\n'.join(sorted(unpacked)))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def rewrite_res(res_dir, known_attrs):
    """Rewrites a copy of a res folder into what aapt v1 reads."""
    macros = {}
    for path in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for folder in sorted(os.listdir(res_dir)):
        full = os.path.join(res_dir, folder)
        if folder.startswith('navigation'):
            dest = os.path.join(res_dir, folder.replace('navigation', 'xml', 1))
            os.makedirs(dest, exist_ok=True)
            for f in os.listdir(full):
                shutil.move(os.path.join(full, f), os.path.join(dest, f))
            os.rmdir(full)
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding='utf-8').read()
        new = text.replace('@navigation/', '@xml/')
        for name, value in macros.items():
            new = new.replace('@macro/' + name, value)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', new)
        new = re.sub(r'@android:color/system_\w+', '#FF808080', new)
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+)</dimen>',
                         r'<item type="dimen" format="float" name="\1">\2</item>', new)
            new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)

            def styleable_attr(m):
                if m.group(1) in known_attrs:
                    return m.group(0)
                NEWER_ATTRS.add(m.group(1))
                return '<attr name="android_%s"' % m.group(1)
            new = re.sub(r'<attr name="android:(\w+)"', styleable_attr, new)

            def style_item(m):
                return m.group(0) if m.group(1) in known_attrs else ''
            new = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', style_item, new)
        else:
            new = re.sub(r'(?<![+])@id/', '@+id/', new)

            def xml_attr(m):
                return m.group(0) if m.group(1) in known_attrs else ''
            new = re.sub(r'\s+android:(\w+)="[^"]*"', xml_attr, new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as out:
                out.write(new)


def link_resources():
    known = framework_attrs()
    res_root = os.path.join(TARGET, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(res_root)
    app_res = os.path.join(res_root, 'app')
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'res'), app_res)
    rewrite_res(app_res, known)
    res_dirs = [app_res]
    packages = []
    for aar in aars():
        name = os.path.splitext(os.path.basename(aar))[0]
        dest = os.path.join(res_root, name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            for e in entries:
                z.extract(e, dest)
        packages.append(package)
        if entries:
            rewrite_res(os.path.join(dest, 'res'), known)
            res_dirs.append(os.path.join(dest, 'res'))
    with open(os.path.join(app_res, 'values', 'android_newer_attrs.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n%s</resources>\n' % ''.join(
            '    <attr name="android_%s" format="reference|string|integer|float|boolean|dimension|color" />\n' % a
            for a in sorted(NEWER_ATTRS)))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(res_root, 'AndroidManifest.xml')
    text = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    with open(manifest, 'w', encoding='utf-8') as out:
        out.write(text)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'app.apk')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    r_text = open(r_path, encoding='utf-8').read().replace('public static final class', 'public static class')
    xml_class = re.search(r'public static class xml \{(.*?)\n    \}', r_text, re.S)
    if xml_class and 'class navigation ' not in r_text:
        r_text = r_text.replace('public static class xml {',
                                'public static class navigation {%s\n    }\n    public static class xml {' % xml_class.group(1), 1)
    with open(r_path, 'w', encoding='utf-8') as out:
        out.write(r_text)
    inner = re.findall(r'public static class (\w+) \{', r_text)
    for package in sorted(set(packages)):
        if package == APP_PACKAGE:
            continue
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (c, APP_PACKAGE, c) for c in inner)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as out:
            out.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def select_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(TARGET, 'selected-sources')
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    chosen = set()
    lines = open(os.path.join(ROOT, 'build', 'sources.list'), encoding='utf-8').readlines()
    if EXTRA_LIST:
        lines += open(EXTRA_LIST, encoding='utf-8').readlines()
    for raw in lines:
        line = raw.split('#', 1)[0].strip()
        if not line:
            continue
        drop = line.startswith('-')
        files = set()
        for match in glob.glob(os.path.join(src, line.lstrip('-').strip()), recursive=True):
            if os.path.isdir(match):
                for base, _, names in os.walk(match):
                    files.update(os.path.join(base, n) for n in names)
            else:
                files.add(match)
        files = {f for f in files if f.endswith(('.kt', '.java'))}
        chosen = chosen - files if drop else chosen | files
    for f in sorted(chosen):
        link = os.path.join(dest, os.path.relpath(f, src))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(f, link)
    select_tests({os.path.dirname(os.path.relpath(f, src)) for f in chosen})


def select_tests(main_dirs):
    """Tests of a package come in with that package's sources; tests of no main package always;
    build/tests.hold (globs under src/test/java) keeps work in progress out."""
    src = os.path.join(ROOT, 'src', 'test', 'java')
    hold_file = os.path.join(ROOT, 'build', 'tests.hold')
    held = set()
    if os.path.exists(hold_file):
        for raw in open(hold_file, encoding='utf-8'):
            line = raw.split('#', 1)[0].strip()
            if line:
                held.update(os.path.abspath(m) for m in glob.glob(os.path.join(src, line), recursive=True))
    dest = os.path.join(TARGET, 'selected-tests')
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for base, _, names in os.walk(src):
        rel = os.path.relpath(base, src)
        if rel in main_dirs or not os.path.isdir(os.path.join(ROOT, 'src', 'main', 'java', rel)):
            for n in names:
                if os.path.abspath(os.path.join(base, n)) in held:
                    continue
                os.makedirs(os.path.join(dest, rel), exist_ok=True)
                os.symlink(os.path.join(base, n), os.path.join(dest, rel, n))


def test_config():
    folder = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w', encoding='utf-8') as out:
        out.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        out.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        out.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'app.apk'))
        out.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    unpack_classes()
    link_resources()
    select_sources()
    test_config()
