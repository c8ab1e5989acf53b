#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied, then links the app's res/ and the unpacked AARs' res/ with Debian's aapt into
target/app.ap_ and the R classes, and tells Robolectric where they are.

aapt 1:10 can't read some newer resource forms; a copy of each AAR's res is rewritten first
(see NOTES.md, "Build design"). aapt and android-framework-res are installed when missing.
"""
import fcntl, glob, os, re, shutil, subprocess, sys, zipfile, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.allsec.AlsSmartPay']
# The HR server's hosts that the code names; runs and tests reach them on this machine, where the
# stand-in server (stubs/server) answers, through target/hosts and a trust store for its certificate.
SERVER_HOSTS = ['uat.payroll.example', 'live.payroll.example', 'uat.payroll-service.example',
                'mobile.payroll-service.example', 'api.skybiometry.com']


def ensure_aapt():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    sudo = [] if os.geteuid() == 0 else ['sudo']
    env = dict(os.environ, DEBIAN_FRONTEND='noninteractive')
    subprocess.run(sudo + ['apt-get', 'update', '-q'], check=False, env=env)
    subprocess.run(sudo + ['apt-get', 'install', '-y', '-q', 'aapt', 'android-framework-res'], check=True, env=env)


def stand_in_server():
    """target/hosts points the server's hosts at this machine, at a loopback address of this
    checkout's own (so that runs of two checkouts on one machine don't share ports 443 and 444);
    target/standin holds the stand-in's key (server.p12) and the trust store (trust.p12) that runs
    and tests are given."""
    n = zlib.crc32(ROOT.encode())
    address = '127.%d.%d.%d' % (1 + n % 250, (n >> 8) % 256, 1 + (n >> 16) % 250)
    with open(os.path.join(T, 'hosts'), 'w') as f:
        f.write(''.join('%s %s\n' % (address, h) for h in SERVER_HOSTS))
    d = os.path.join(T, 'standin')
    if os.path.exists(os.path.join(d, 'trust.p12')):
        return
    os.makedirs(d, exist_ok=True)
    key, cer = os.path.join(d, 'server.p12'), os.path.join(d, 'server.cer')
    common = ['-storetype', 'PKCS12', '-storepass', 'standin', '-noprompt']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'server', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=' + SERVER_HOSTS[0], '-keystore', key,
                    '-ext', 'SAN=' + ','.join('dns:' + h for h in SERVER_HOSTS)] + common, check=True, capture_output=True)
    subprocess.run(['keytool', '-exportcert', '-alias', 'server', '-keystore', key, '-file', cer] + common,
                   check=True, capture_output=True)
    subprocess.run(['keytool', '-importcert', '-alias', 'server', '-file', cer,
                    '-keystore', os.path.join(d, 'trust.p12')] + common, check=True, capture_output=True)


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            tag = a.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name == 'android:lStar':
                tag, name = tag.replace('android:lStar', 'android_lStar'), 'android_lStar'
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            if name in seen:
                return ''
            seen.add(name)
            return tag
        return re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    return apply_macros(text, macros)


def apply_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(name, src, dst, macros):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) > 29:
            continue
        for f in sorted(os.listdir(os.path.join(src, folder))):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = apply_macros(text, macros)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
            open(d, 'w', encoding='utf-8').write(text)


def unpack_aars():
    """Unpacks each AAR that Maven copied to target/aars; its classes go into target/classes."""
    classes = os.path.join(T, 'classes')
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        d = aar[:-4]
        if os.path.isdir(d) and os.path.getmtime(d) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
    return sorted(d for d in glob.glob(os.path.join(T, 'aars', '*')) if os.path.isdir(d))


def main():
    os.makedirs(T, exist_ok=True)
    lock = open(os.path.join(T, '.prepare.lock'), 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)  # one build step at a time (whole-tree runs beside mvn)
    ensure_aapt()
    stand_in_server()
    aars = unpack_aars()
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    macros = {}
    for d in aars:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    res_dirs, packages = [], []
    for d in aars:
        name = os.path.basename(d)
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(d, 'res')):
            dst = os.path.join(res_root, name)
            copy_res(name, os.path.join(d, 'res'), dst, macros)
            if os.path.isdir(dst):
                res_dirs.append(dst)
    extra = os.path.join(res_root, 'build-extra', 'values')
    os.makedirs(extra)
    open(os.path.join(extra, 'extra.xml'), 'w').write(
        '<resources>\n  <attr name="android_lStar" format="float"/>\n'
        '  <attr name="flow_horizontalSeparator" format="reference"/>\n'
        '  <attr name="flow_verticalSeparator" format="reference"/>\n</resources>\n')
    res_dirs.append(os.path.dirname(extra))

    gen = os.path.join(T, 'generated-sources', 'r')
    new = gen + '.new'  # swapped in at the end: a compile running beside this one keeps its R
    shutil.rmtree(new, ignore_errors=True)
    os.makedirs(new)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', new, '-F', os.path.join(T, 'app.ap_.new'),
           '--extra-packages', ':'.join(APP_PACKAGES + packages)]
    main_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(main_res):
        cmd += ['-S', main_res]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    os.replace(os.path.join(T, 'app.ap_.new'), os.path.join(T, 'app.ap_'))
    shutil.rmtree(gen + '.old', ignore_errors=True)
    if os.path.exists(gen):
        os.rename(gen, gen + '.old')
    os.rename(new, gen)
    shutil.rmtree(gen + '.old', ignore_errors=True)

    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % main_res)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        f.write('android_custom_package=ixvonor.allsec.com.AllsecSmartPayMobileApp\n')


if __name__ == '__main__':
    main()
