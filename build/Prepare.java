/*
 * Runs its steps strictly in order from main: copy the sources, unpack and rewrite each AAR listed
 * in target/classpath.txt, run aapt once over the app's and libraries' resources, then write the
 * Robolectric config. Unpacked AARs stay under target/aar behind a .done stamp and are reused on
 * later runs. target/src, the aapt output and the generated R classes are deleted and rebuilt
 * every time. Library R classes take their values from the app's merged symbol table, so they
 * agree with the ids in resources.ap_.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's own step before compiling (run by exec-maven-plugin in generate-sources):
 * 1. copies src/main/java, less the files named in held-out.txt, to target/src;
 * 2. unpacks each AAR on the classpath: its classes onto target/classes, its resources (rewritten where
 *    Debian's aapt 1 can't read them) to target/aar;
 * 3. runs aapt over the app's resources, assets and the libraries', writing target/resources.ap_ and the R classes
 *    (res.R, app.res.R and each library's R) to target/generated-sources/r;
 * 4. writes com/android/tools/test_config.properties for Robolectric.
 */
public class Prepare {
    static Path base, target, gen;

    /**
     * The arguments are the project directory, the build output directory and the framework file
     * given to aapt as -I. base and target must be set before any other method runs.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String framework = args[2];
        gen = target.resolve("generated-sources/r");
        copySources();
        List<Aar> aars = new ArrayList<>();
        // classpath.txt must already exist in target and hold one separator-joined line. Only
        // entries ending in .aar are handled, in classpath order.
        for (String entry : read(target.resolve("classpath.txt")).trim().split(File.pathSeparator)) {
            if (entry.endsWith(".aar")) aars.add(unpack(Paths.get(entry)));
        }
        runAapt(aars, framework);
        writeTestConfig();
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts every child before its parent, so each directory is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // 1. Sources

    static void copySources() throws IOException {
        Set<String> held = new HashSet<>();
        Path list = base.resolve("held-out.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                // Blank lines and lines starting with # are ignored. The rest are paths relative
                // to the project directory with forward slashes, such as src/main/java/app/Foo.kt.
                if (!line.isEmpty() && !line.startsWith("#")) held.add(line);
            }
        }
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("src");
        // Clearing the copy first keeps removed or newly held-out files from lingering in
        // target/src, and lets Files.copy run without a replace option.
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = base.relativize(p).toString().replace(File.separatorChar, '/');
                if (held.contains(rel)) continue;
                Path dest = out.resolve(src.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest);
            }
        }
    }

    // 2. Libraries

    static class Aar {
        String name;
        /**
         * Stays null when the manifest or its package attribute is missing, and runAapt then
         * writes no R class for this library.
         */
        String pkg;
        Path res;
        Path rTxt;
    }

    static Aar unpack(Path file) throws IOException {
        Aar aar = new Aar();
        aar.name = file.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(aar.name);
        // The stamp is created only after extraction and rewriting finish. A run cut short leaves
        // no stamp, so the next run deletes the half-written directory and starts again.
        Path stamp = dir.resolve(".done");
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(file.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    try (InputStream in = zip.getInputStream(e)) {
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // For foo-1.0.aar, classes.jar gives the tag foo-1.0-classes.jar and
                            // libs/a.jar gives foo-1.0-libs-a.jar.
                            mergeJar(in, aar.name + "-" + n.replace('/', '-'));
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path dest = dir.resolve(n);
                            Files.createDirectories(dest.getParent());
                            Files.copy(in, dest);
                        }
                    }
                }
            }
            if (Files.exists(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            Files.createFile(stamp);
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The manifest is read on every run, cached or not, and the first package attribute in
            // its text wins.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            if (m.find()) aar.pkg = m.group(1);
        }
        aar.res = dir.resolve("res");
        aar.rTxt = dir.resolve("R.txt");
        return aar;
    }

    /** Unzips a library jar onto target/classes; kotlin_module files get unique names, services are joined. */
    static void mergeJar(InputStream jar, String tag) throws IOException {
        // All libraries share target/classes, so entries with the same path overwrite one another
        // and the jar unpacked last wins, service files excepted.
        Path classes = target.resolve("classes");
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            // Jar manifests, signature files and module descriptors describe only their own jar,
            // so none is copied into the merged directory.
            if (n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith("module-info.class")) continue;
            byte[] data = zin.readAllBytes();
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                // For tag foo-1.0-classes.jar, META-INF/bar.kotlin_module becomes
                // META-INF/foo-1.0-classes.jar-bar.kotlin_module. 9 is the length of META-INF/,
                // and deeper slashes turn into underscores.
                n = "META-INF/" + tag.replaceAll("[^A-Za-z0-9_.-]", "_") + "-" + n.substring(9).replace('/', '_');
            }
            Path dest = classes.resolve(n);
            Files.createDirectories(dest.getParent());
            // When a service file already exists, this jar's lines are appended after a newline,
            // so providers from every library stay listed.
            if (n.startsWith("META-INF/services/") && Files.exists(dest)) {
                Files.write(dest, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
            } else {
                Files.write(dest, data);
            }
        }
    }

    static final Pattern QUALIFIED_VERSION = Pattern.compile(".*-v(\\d+)$");

    /** Rewrites what aapt 1 (API 29) rejects in library resources. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        // The first pass drops directories for API levels above 29 and gathers macros from every
        // values directory before any file changes, so a macro used in one file may be defined in
        // another.
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            Matcher v = QUALIFIED_VERSION.matcher(d.getFileName().toString());
            if (v.matches() && Integer.parseInt(v.group(1)) > 29) { deleteTree(d); continue; }
            if (!d.getFileName().toString().startsWith("values")) continue;
            for (Path f : files(d)) {
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL).matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // The directories are listed again because the first pass may have deleted some.
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            boolean values = d.getFileName().toString().startsWith("values");
            for (Path f : files(d)) {
                if (!f.toString().endsWith(".xml")) continue;
                String x = read(f), y = x;
                // Up to five passes let a macro whose value names another macro resolve: @macro/a
                // with value @macro/b gets b's value in the second pass. A name with no macro
                // keeps its @macro/ text.
                for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
                    StringBuffer sb = new StringBuffer();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                    m.appendTail(sb);
                    y = sb.toString();
                }
                if (values) {
                    y = y.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>", "");
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // A percentage such as <dimen name="w">50%</dimen> becomes <item type="dimen"
                    // name="w">50%</item>.
                    y = y.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                    y = rewriteStyleables(y);
                } else {
                    // Outside values directories, every "@id/ reference becomes "@+id/, which
                    // declares the id where it is referenced.
                    y = y.replaceAll("\"@id/", "\"@+id/");
                }
                if (!y.equals(x)) write(f, y);
            }
        }
    }

    static List<Path> files(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    }

    /** In declare-styleable: android: attrs lose their format and children, repeats go, android:lStar becomes lStar. */
    static String rewriteStyleables(String x) {
        Matcher m = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(x);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String body = m.group(2);
            body = body.replaceAll("(?s)<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>]*?/>", "<attr name=\"$1\"/>");
            // Attrs with a body, such as enum or flag children, collapse the same way. The [^/]
            // keeps a self-closing tag from starting a match here.
            body = body.replaceAll("(?s)<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>]*?[^/]>.*?</attr>", "<attr name=\"$1\"/>");
            body = body.replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStar\"/>");
            // Keeps the first attr of each name and drops later ones, with a fresh seen set per
            // styleable. After the lStar rename, android:lStar beside an existing lStar leaves a
            // single lStar.
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(body);
            StringBuffer b = new StringBuffer();
            Set<String> seen = new HashSet<>();
            while (a.find()) a.appendReplacement(b, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group(0)) : "");
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + b + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // 3. aapt and R

    static void runAapt(List<Aar> aars, String framework) throws Exception {
        // aapt writes R.java and R.txt here. The directory is cleared so nothing from an earlier
        // run is read.
        Path out = target.resolve("aapt");
        deleteTree(out);
        Files.createDirectories(out);
        // --custom-package res puts the generated R class in package res, which the package rename
        // below relies on. --output-text-symbols writes the R.txt read below.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-F", target.resolve("resources.ap_").toString(), "-J", out.toString(),
                "--custom-package", "res", "--output-text-symbols", out.toString(),
                "-A", base.resolve("src/main/assets").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Aar a : aars) {
            // Each library's res directory is added after the app's, in classpath order. Libraries
            // without one are skipped.
            if (Files.isDirectory(a.res)) { cmd.add("-S"); cmd.add(a.res.toString()); }
        }
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build before
        // any R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // gen is cleared so the R class of a library no longer on the classpath disappears.
        deleteTree(gen);
        String r = read(out.resolve("R.java"));
        write(gen.resolve("res/R.java"), r);
        write(gen.resolve("app/res/R.java"), r.replaceFirst("package res;", "package app.res;"));

        Map<String, String> values = new HashMap<>();   // "type name" -> value
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // A line such as int drawable icon 0x7f020001 gives the key drawable icon. The limit
            // of 4 keeps a styleable's whole { ... } list as one value.
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        // Sorted maps and sets keep the output stable. Libraries sharing a package merge into one
        // R class, and repeated declarations collapse.
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();   // pkg -> type -> names (with int/int[])
        for (Aar a : aars) {
            if (a.pkg == null || !Files.exists(a.rTxt)) continue;
            Map<String, Set<String>> types = byPackage.computeIfAbsent(a.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(a.rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[0] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue()) {
                    String[] d = decl.split(" ");
                    // Values come from the app's merged R.txt, not the library's own, so library
                    // constants match resources.ap_.
                    String v = values.get(t.getKey() + " " + d[1]);
                    // A styleable index such as Foo_android_lStar is found as Foo_lStar, its name
                    // after rewriteStyleables renamed the attr.
                    if (v == null) v = values.get(t.getKey() + " " + d[1].replace("_android_lStar", "_lStar"));
                    // A resource missing from the merged table still gets a field, 0 or an empty
                    // array, so code naming it compiles.
                    if (v == null) v = d[0].equals("int[]") ? "{ }" : "0";
                    sb.append("    public static ").append(d[0]).append(' ').append(d[1]).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            write(gen.resolve(e.getKey().replace('.', '/') + "/R.java"), sb.toString());
        }
    }

    // 4. Robolectric

    static void writeTestConfig() throws IOException {
        // Points Robolectric at the app manifest, the resources.ap_ written by runAapt and the
        // assets. It gives res, the package passed to aapt, as the package of R.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=res\n");
    }
}
