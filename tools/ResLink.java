// ResLink: link an app's res/ together with the res/ of its AAR libraries, using
// Debian's aapt (v1, framework attributes known up to API 29).
//
// Run as a single-file Java program (JDK 11+), e.g. from exec-maven-plugin:
//   java ResLink.java --aars target/aars --manifest src/main/AndroidManifest.xml
//        --res src/main/res --work target/aar-res --gen target/generated-sources/aapt
//        --apk target/aapt/resources.ap_ --framework /usr/share/android-framework-res/framework-res.apk
//        [--aapt aapt] [--min-sdk 21] [--target-sdk 35] [--max-api 29]
//        [--priority com.google.android.material,androidx.appcompat] [--r-packages a.b,c.d] [--all-r]
//        [--no-rewrite]   (link the AARs' res exactly as shipped: shows what aapt v1 rejects)
//        [--sources DIR]  (an R class that DIR already holds, PKG/R.java, is not generated again)
//
// Steps:
//  1. For every *.aar: read AndroidManifest.xml's package, expand res/ into WORK/<aar>/res
//     and rewrite what aapt v1 cannot read (AARs are built for aapt2). The app's res dirs (--res, comma
//     separated, highest priority) are copied to WORK/_appN/res and get the same treatment:
//       - drop res dirs qualified -vNN with NN > max-api (they use API 30+ framework attrs/colors)
//       - <macro name="m">v</macro>: inline every @macro/m, drop the definition
//       - <id name="x"/> -> <item type="id" name="x"/>
//       - <attr name="android:x" format=".."/> inside declare-styleable -> drop format
//       - <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" name="x">30%</item>
//       - framework attributes unknown to framework-res.apk (android:lStar ...):
//           declare-styleable <attr name="android:x"/> -> <attr name="android_x" format=".."/> (keeps the
//             R.styleable.Foo_android_x field the library code reads), style items and XML attributes dropped
//       - "@id/x" in layouts/xml -> "@+id/x" (aapt v1 wants ids declared before use)
//  2. Scan each AAR's classes.jar/libs/*.jar for references to <pkg>/R$..., to know which library
//     packages need an R class (--all-r: every library package).
//  3. aapt package -m --auto-add-overlay -S app/res -S lib1/res ... --extra-packages p1:p2:...
//     -> R.java for the app package and those library packages, and the resource apk.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class ResLink {
    static Map<String, String> opt = new HashMap<>();
    static Set<String> fwAttrs = new HashSet<>();
    static Map<String, Integer> stats = new TreeMap<>();
    static PrintWriter log;

    static void count(String what) { stats.merge(what, 1, Integer::sum); }

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--all-r") || args[i].equals("--no-rewrite")) { opt.put(args[i].substring(2), "true"); continue; }
            opt.put(args[i].substring(2), args[++i]);
        }
        Path aars = Paths.get(req("aars")), work = Paths.get(req("work")), gen = Paths.get(req("gen"));
        Path apk = Paths.get(req("apk")), manifest = Paths.get(req("manifest"));
        String framework = req("framework"), aapt = opt.getOrDefault("aapt", "aapt");
        int maxApi = Integer.parseInt(opt.getOrDefault("max-api", "29"));
        deleteTree(work); deleteTree(gen);
        Files.createDirectories(work); Files.createDirectories(gen); Files.createDirectories(apk.toAbsolutePath().getParent());
        log = new PrintWriter(Files.newBufferedWriter(work.resolve("reslink.log")), true);

        // framework attributes aapt knows (from the -I apk)
        for (String l : run(List.of(aapt, "dump", "resources", framework), null).split("\n")) {
            Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)").matcher(l);
            if (m.find()) fwAttrs.add(m.group(1));
        }
        if (fwAttrs.isEmpty()) throw new IllegalStateException("no framework attrs read from " + framework);

        List<String> priority = Arrays.asList(opt.getOrDefault("priority", "").split(","));
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }

        // 1. expand res/ and manifest package; 2. scan classes for R references
        List<String[]> libs = new ArrayList<>(); // {package, resDir or null}
        Set<String> referencedR = new TreeSet<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            String pkg = null; boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        String t = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(t);
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        String[] parts = n.split("/");
                        if (parts.length != 3) continue;
                        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(parts[1]);
                        if (!opt.containsKey("no-rewrite") && v.find() && Integer.parseInt(v.group(1)) > maxApi) { count("dropped file in res dir -v" + v.group(1)); continue; }
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                        hasRes = true;
                    } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        scanRefs(z.getInputStream(e), referencedR);
                    }
                }
            }
            if (pkg == null) { log.println("no package in " + aar); continue; }
            libs.add(new String[]{pkg, hasRes ? dir.resolve("res").toString() : null, name});
        }
        libs.sort(Comparator.comparingInt((String[] l) -> { int i = priority.indexOf(l[0]); return i < 0 ? Integer.MAX_VALUE : i; })
                .thenComparing(l -> l[2]));

        List<Path> resDirs = libs.stream().filter(l -> l[1] != null).map(l -> Paths.get(l[1])).collect(Collectors.toList());
        // macros first (may be used across libraries), then rewrite every XML file
        Map<String, String> macros = new HashMap<>();
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
        for (Path r : resDirs) for (Path f : xmlFiles(r)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macroDef.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (int round = 0; round < 5; round++) // macros naming macros
            for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(inlineMacros(e.getValue(), macros));
        for (Path r : resDirs) for (Path f : xmlFiles(r)) rewrite(f, macros, macroDef);

        // 3. aapt
        Set<String> rPackages = new TreeSet<>();
        String appPkg = matchFirst(read(manifest), "package=\"([^\"]+)\"");
        for (String[] l : libs) {
            if (l[0].equals(appPkg)) continue;
            if (opt.containsKey("all-r") || referencedR.contains(l[0])) rPackages.add(l[0]);
        }
        for (String p : opt.getOrDefault("r-packages", "").split(",")) if (!p.isBlank()) rPackages.add(p.trim());
        for (String p : referencedR) if (!p.equals("android") && !rPackages.contains(p)) log.println("warning: classes reference " + p + ".R but no AAR has that package");

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--min-sdk-version", opt.getOrDefault("min-sdk", "21"), "--target-sdk-version", opt.getOrDefault("target-sdk", "35")));
        // the app's res dirs go first (highest priority); they are copied and get the same rewrites
        // (in practice only "@id/x" forward references matter there)
        int n = 0;
        List<Path> appRes = new ArrayList<>();
        for (String r : opt.getOrDefault("res", "").split(",")) {
            if (r.isBlank() || !Files.isDirectory(Paths.get(r))) continue;
            Path copy = work.resolve("_app" + (n++)).resolve("res");
            copyTree(Paths.get(r), copy, maxApi);
            for (Path f : xmlFiles(copy)) if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = macroDef.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            appRes.add(copy);
            cmd.add("-S"); cmd.add(copy.toString());
        }
        for (int round = 0; round < 5; round++) // macros naming macros
            for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(inlineMacros(e.getValue(), macros));
        for (Path copy : appRes) for (Path f : xmlFiles(copy)) rewrite(f, macros, macroDef);
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
        if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
        log.println("aapt command: " + String.join(" ", cmd));
        stats.forEach((k, v) -> log.println("rewrite: " + k + " x" + v));
        System.out.println("[ResLink] " + libs.size() + " AARs, " + resDirs.size() + " with res/, R classes for " + appPkg + " + " + rPackages);
        stats.forEach((k, v) -> System.out.println("[ResLink] rewrite: " + k + " x" + v));
        long t0 = System.nanoTime();
        String out = run(cmd, null);
        System.out.println("[ResLink] aapt package took " + (System.nanoTime() - t0) / 1_000_000 + " ms" + (out.isBlank() ? "" : ":\n" + out));
        if (opt.containsKey("sources")) {
            try (Stream<Path> s = Files.walk(gen)) {
                for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                    if (Files.exists(Paths.get(opt.get("sources")).resolve(gen.relativize(r)))) Files.delete(r);
            }
        }
    }

    static String inlineMacros(String t, Map<String, String> macros) {
        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void rewrite(Path f, Map<String, String> macros, Pattern macroDef) throws IOException {
        if (opt.containsKey("no-rewrite")) return;
        String t = read(f), o = t;
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        String where = f.getParent().getParent().getParent().getFileName() + "/" + f.getParent().getFileName() + "/" + f.getFileName();
        t = replaceCounting(t, macroDef, m -> "", "<macro> definition removed");
        if (t.contains("@macro/")) { t = inlineMacros(t, macros); count("@macro/ reference inlined (files)"); }
        t = replaceCounting(t, Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)"),
                m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>", "<id> -> <item type=\"id\">");
        t = replaceCounting(t, Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:\\w+)\""),
                m -> "<attr name=\"" + m.group(1) + "\"", "format removed from <attr name=\"android:..\">");
        t = replaceCounting(t, Pattern.compile("<attr\\s+name=\"(android:\\w+)\"\\s+format=\"[^\"]*\""),
                m -> "<attr name=\"" + m.group(1) + "\"", "format removed from <attr name=\"android:..\">");
        t = replaceCounting(t, Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>"),
                m -> "<item type=\"dimen\" format=\"fraction\" name=\"" + m.group(1) + "\">" + m.group(2) + "</item>", "<dimen>N%</dimen> -> fraction item");
        // framework attributes unknown to the framework-res.apk given with -I
        t = replaceCounting(t, Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>"),
                m -> fwAttrs.contains(m.group(1)) ? m.group(0)
                        : note("styleable attr android:" + m.group(1) + " -> android_" + m.group(1) + " (" + where + ")",
                        "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>"), null);
        t = replaceCounting(t, Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>"),
                m -> fwAttrs.contains(m.group(1)) ? m.group(0) : note("style item android:" + m.group(1) + " dropped (" + where + ")", ""), null);
        if (!values) {
            t = replaceCounting(t, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""),
                    m -> fwAttrs.contains(m.group(1)) ? m.group(0) : note("xml attribute android:" + m.group(1) + " dropped (" + where + ")", ""), null);
            t = replaceCounting(t, Pattern.compile("\"@id/"), m -> "\"@+id/", "\"@id/ -> \"@+id/ (layout/xml)");
        }
        if (!t.equals(o)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
    }

    static String note(String what, String replacement) { count(what.replaceAll(" \\(.*", "")); log.println(what); return replacement; }

    static String replaceCounting(String t, Pattern p, java.util.function.Function<Matcher, String> f, String label) {
        Matcher m = p.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = f.apply(m);
            if (label != null && !r.equals(m.group(0))) count(label);
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // class files keep "pkg/R$type" in their constant pool
    static void scanRefs(InputStream jar, Set<String> refs) throws IOException {
        Pattern p = Pattern.compile("([a-z][\\w]*(?:/[\\w]+)*)/R\\$[a-z]+");
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (!e.getName().endsWith(".class")) continue;
            String s = new String(zin.readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher m = p.matcher(s);
            while (m.find()) refs.add(m.group(1).replace('/', '.'));
        }
    }

    static List<Path> xmlFiles(Path r) throws IOException {
        try (Stream<Path> s = Files.walk(r)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    static String matchFirst(String t, String re) { Matcher m = Pattern.compile(re).matcher(t); if (!m.find()) throw new IllegalStateException("no " + re); return m.group(1); }

    static String req(String k) { String v = opt.get(k); if (v == null) throw new IllegalArgumentException("missing --" + k); return v; }

    static String run(List<String> cmd, Path dir) throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("command failed (rc " + rc + "): " + String.join(" ", cmd.subList(0, 2)) + " ... (see output above)");
        }
        return out;
    }

    static void copyTree(Path from, Path to, int maxApi) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                String rel = from.relativize(p).toString();
                Matcher v = Pattern.compile("^[^/]*-v(\\d+)(-|/|$)").matcher(rel);
                if (!opt.containsKey("no-rewrite") && v.find() && Integer.parseInt(v.group(1)) > maxApi) {
                    if (!Files.isDirectory(p)) count("dropped file in res dir -v" + v.group(1) + " (app)");
                    continue;
                }
                Path q = to.resolve(rel);
                if (Files.isDirectory(p)) Files.createDirectories(q); else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
