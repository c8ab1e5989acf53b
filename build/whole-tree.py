#!/usr/bin/env python3
"""Compiles the whole tree (every file under src/main/java, in the build or not) and counts the
errors per area of NOTES.md and per file. Kotlin first (all Java sources visible), then javac.

  python3 build/whole-tree.py                  errors per area; per file in target/whole/errors.tsv
  python3 build/whole-tree.py AREA|PATH ...    also prints each error of those areas or of the files
                                               under those paths (relative to src/main/java)
  python3 build/whole-tree.py --update-list    also rewrites build/left-out.txt: the largest set of
                                               files that compiles on its own (files with errors, and
                                               then the files that need them, are left out)
"""
import collections, glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
W = os.path.join(ROOT, 'target', 'whole')
STUBS = os.path.join(ROOT, 'stubs')  # stand-ins for outside code: always compiled
WORK = os.path.join(W, 'run-%d' % os.getpid())  # compiler output of this run, so that runs can overlap
APP = 'ixvonor/allsec/com/AllsecSmartPayMobileApp'

AREAS = [
    ('vpi-a', ['APP/AttendanceVPI/ExtendedHours', 'APP/AttendanceVPI/NDRequest', 'APP/AttendanceVPI/OBRequest',
               'APP/Adapters/AttendanceVPI/ExtendedHours', 'APP/Adapters/AttendanceVPI/NDRequest',
               'APP/Adapters/AttendanceVPI/OBRequest', 'attendance/extendedhours', 'app/belraren', 'APP/BelraRen']),
    ('vpi-b', ['APP/AttendanceVPI', 'APP/Adapters/AttendanceVPI', 'app/attendance/planned']),
    ('overtime', ['APP/OverTime_*', 'APP/Adapters/OverTime', 'overtime', 'app/overtime']),
    ('attendance', ['APP/' + p for p in ['Attendance', 'Attendance_V1', 'Attendance_V2', 'AttendanceCheckin',
                                          'Adapters/Attendance_V2', 'EmployeeShiftTIme', 'Schedule', 'FlexiBooking',
                                          'Geofensing', 'Posting']]
     + ['app/calendar', 'app/attendance', 'attendance', 'app/maps', 'app/location', 'app/geo', 'app/posting']),
    ('leave', ['*Leave*', 'app/leave', 'app/leave2']),
    ('pay', ['APP/Pay', 'APP/Form_11', 'APP/Letters', 'APP/Documents', 'APP/COEDownload', 'app/pay', 'app/payslip',
             'app/form11', 'app/letters', 'app/documents']),
    ('tax', ['APP/Tax', 'APP/InfoStore', 'app/infostore', 'app/model2']),
    ('reimb', ['APP/Reimbursement', 'APP/Adapters/Reimburaement', 'APP/MobCCRecon', 'reimbursement',
               'app/reimbursement', 'app/recon', 'claims']),
    ('travel', ['APP/Travel', 'APP/TravelOld', 'app/trf', 'app/travel']),
    ('ers', ['APP/ERS', 'app/ers']),
    ('hr-a', ['APP/Separation', 'APP/Confirmation', 'APP/Disciplinary', 'APP/Survey', 'app/exit', 'confirmation',
              'app/confirmation', 'app/disciplinary', 'app/survey']),
    ('hr-b', ['APP/Insurance', 'APP/EvsaVio', 'APP/HelpDesk', 'APP/Aggrement', 'APP/QRCodeScanning', 'R',
              'app/insurance', 'app/evsavio', 'app/scan']),
    ('home', ['APP/' + p for p in ['Common', 'Design_V1', 'notification', 'PWA', 'Dynamic_Webview', 'Approval*',
                                    'HomeDashboardFragment', 'DashboardFragment*']]
     + ['app/dashboard*', 'dashboard', 'app/approval*', 'approval', 'messaging', 'webview', 'app/pwa', 'app/web']),
]


def seg_match(segs, pats):
    """pats (a pattern split at /) stands as a run of whole segments in segs; NAME* is a prefix."""
    for i in range(len(segs) - len(pats) + 1):
        if all(s == q or (q.endswith('*') and s.startswith(q[:-1])) for s, q in zip(segs[i:], pats)):
            return True
    return False


def area(path):
    """path relative to src/main/java; first match wins. APP/X matches X anywhere below APP."""
    p = path.replace(APP, 'APP')
    segs = re.sub(r'\.(java|kt)$', '', p).split('/')
    for name, pats in AREAS:
        for pat in pats:
            if pat == '*Leave*':
                if 'Leave' in p:
                    return name
            elif pat.startswith('APP/'):
                if segs[0] == 'APP' and seg_match(segs[1:], pat[4:].split('/')):
                    return name
            elif seg_match(segs[:len(pat.split('/'))], pat.split('/')):
                return name
    if segs[0] == 'APP' and len(segs) == 2:
        return 'shell'
    return 'core'


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def kotlin_compiler_cp():
    out = os.path.join(W, 'kotlinc.cp')
    if os.path.exists(out):
        return open(out).read().strip()
    version = re.search(r'<kotlin.version>(.*?)</kotlin.version>', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    d = os.path.join(W, 'kotlinc')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kotlinc</artifactId>'
        '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        '<artifactId>kotlin-compiler-embeddable</artifactId><version>%s</version></dependency>'
        '</dependencies></project>' % version)
    r = run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:build-classpath',
             '-Dmdep.outputFile=' + out])
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    return open(out).read().strip()


def prepare():
    """aapt, R and the AAR classes, through the build's own steps; the project's class path."""
    r = run(['mvn', '-q', '-B', 'generate-sources', 'dependency:build-classpath',
             '-Dmdep.outputFile=' + os.path.join(WORK, 'project.cp')], cwd=ROOT)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    cp = [os.path.join(ROOT, 'target', 'classes')] + open(os.path.join(WORK, 'project.cp')).read().strip().split(':')
    rdir = os.path.join(WORK, 'r')
    os.makedirs(rdir, exist_ok=True)
    rsrc = glob.glob(os.path.join(ROOT, 'target', 'generated-sources', 'r', '**', 'R.java'), recursive=True)
    r = run(['javac', '-nowarn', '-d', rdir] + rsrc)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    return [rdir] + [c for c in cp if c]


def compile_set(files, cp):
    """Compiles the given files; returns {file: [error lines]} (paths relative to SRC)."""
    errors = collections.defaultdict(list)
    kout, jout = os.path.join(WORK, 'kotlin'), os.path.join(WORK, 'classes')
    for d in (kout, jout):
        subprocess.run(['rm', '-rf', d])
        os.makedirs(d)
    absfiles = [os.path.join(SRC, f) for f in files] + glob.glob(STUBS + '/**/*.*', recursive=True)
    absfiles = [f for f in absfiles if f.endswith(('.java', '.kt'))]
    argfile = os.path.join(WORK, 'sources.txt')
    kts = [f for f in absfiles if f.endswith('.kt')]
    javas = [f for f in absfiles if f.endswith('.java')]
    # A Kotlin file with errors stops K2 from writing any class; so the Kotlin files with errors are
    # dropped and the rest compiled again (a few rounds), that javac sees the Kotlin classes that compile.
    for attempt in range(12):
        if not kts:
            break
        kts, javas = [[f for f in fs if os.path.exists(f)] for fs in (kts, javas)]
        open(argfile, 'w').write('\n'.join(kts + javas))
        r = run(['java', '-Xmx3g', '-cp', kotlin_compiler_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                 '-nowarn', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
                 '-Xnullability-annotations=@android.annotation:warn', '-d', kout, '-cp', ':'.join(cp),
                 '@' + argfile], cwd=ROOT)
        failed = set()
        for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):\d+:? error: (.*)$',
                             r.stdout + r.stderr, re.M):
            path = os.path.join(ROOT, m.group(1))
            if path.startswith((SRC, STUBS)):
                errors[os.path.relpath(path, SRC)].append(m.group(2) + ': ' + m.group(3))
                failed.add(os.path.normpath(path))
        if r.returncode and not failed:
            sys.stderr.write((r.stdout + r.stderr)[-3000:])
        rest = [f for f in kts if os.path.normpath(f) not in failed]
        if not r.returncode or len(rest) == len(kts) or attempt == 11:
            sys.stderr.write('kotlin: %d round(s), %s\n' % (attempt + 1, 'classes written' if not r.returncode else 'no classes'))
            break
        kts = rest
        subprocess.run(['rm', '-rf', kout])
        os.makedirs(kout)
    if kts and not r.returncode:  # the Kotlin classes of the last clean round, for quick checks
        last = os.path.join(W, 'kotlin')
        subprocess.run(['rm', '-rf', last + '.old'])
        if os.path.exists(last):
            os.rename(last, last + '.old')
        subprocess.run(['cp', '-r', kout, last])
    javas = [f for f in javas if os.path.exists(f)]  # files deleted while Kotlin compiled stop javac
    if javas:
        open(argfile, 'w').write('\n'.join(javas))
        # should-stop.ifError=FLOW: the flow errors (an unreported exception, a missing return) of
        # every file too, which javac otherwise leaves out while other files have errors
        r = run(['javac', '-J-Xmx3g', '-XDshould-stop.ifError=FLOW', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-d', jout,
                 '-cp', ':'.join([kout] + cp), '@' + argfile])
        for m in re.finditer(r'^(/\S+?\.java):(\d+): error: (.*)$', r.stdout + r.stderr, re.M):
            errors[os.path.relpath(m.group(1), SRC)].append(m.group(2) + ': ' + m.group(3))
        if r.returncode and not re.search(r'^/\S+?\.java:\d+: error: ', r.stdout + r.stderr, re.M):
            sys.stderr.write((r.stdout + r.stderr)[-3000:])
            sys.stderr.write('javac ended with %d and no error lines: the Java errors are missing\n' % r.returncode)
    return errors


def main():
    os.makedirs(WORK, exist_ok=True)
    try:
        whole()
    finally:
        subprocess.run(['rm', '-rf', WORK])


def shared_run():
    """One compile at a time in a tree: a call that waited while another ran takes the result of a
    run that began after the call was made, so that the calls of several people coalesce."""
    import fcntl, json, time
    asked = time.time()
    last = os.path.join(W, 'last-run.json')
    with open(os.path.join(W, 'lock'), 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        if os.path.exists(last) and '--update-list' not in sys.argv:
            done = json.load(open(last))
            if done['began'] >= asked:
                return None, done['every'], done['errors']
        began = time.time()
        cp = prepare()
        every = sorted(os.path.relpath(f, SRC) for f in glob.glob(SRC + '/**/*', recursive=True)
                       if f.endswith(('.java', '.kt')))
        errors = compile_set(every, cp)
        json.dump({'began': began, 'every': every, 'errors': errors}, open(last + '.new', 'w'))
        os.rename(last + '.new', last)
        return cp, every, errors


def whole():
    cp, every, errors = shared_run()
    for f in [f for f in errors if f.startswith('..')]:
        print('stubs error: %s: %s' % (f, errors[f][0]))
    by_area = collections.Counter()
    files_by_area = collections.Counter()
    for f in every:
        a = area(f)
        by_area[a] += len(errors.get(f, []))
        files_by_area[a] += 1 if errors.get(f) else 0
    with open(os.path.join(W, 'errors.tsv'), 'w') as out:  # the last run's
        out.write('file\tarea\terrors\tfirst error\n')
        for f in sorted(errors, key=lambda f: -len(errors[f])):
            out.write('%s\t%s\t%d\t%s\n' % (f, area(f), len(errors[f]), errors[f][0]))
    shown = [a for a in sys.argv[1:] if not a.startswith('--')]
    for f in sorted(errors):
        if any(f.startswith(s) or area(f) == s for s in shown):
            for e in errors[f]:
                print('%s:%s' % (f, e))
    print('%-11s %8s %8s' % ('area', 'errors', 'files'))
    for a in sorted(set(area(f) for f in every)):
        print('%-11s %8d %8d' % (a, by_area[a], files_by_area[a]))
    print('%-11s %8d %8d   (of %d files; per file: target/whole/errors.tsv)'
          % ('all', sum(by_area.values()), sum(files_by_area.values()), len(every)))

    if '--update-list' in sys.argv:
        ok = [f for f in every if f not in errors]
        while True:
            errs = compile_set(ok, cp)
            if not [f for f in errs if not f.startswith('..')]:
                break
            ok = [f for f in ok if f not in errs]
            print('fixpoint: %d files compile so far' % len(ok))
        with open(os.path.join(ROOT, 'build', 'left-out.txt'), 'w') as out:
            out.write(''.join(f + '\n' for f in every if f not in set(ok)))
        print('in the build: %d files; left out: %d' % (len(ok), len(every) - len(ok)))


if __name__ == '__main__':
    main()
