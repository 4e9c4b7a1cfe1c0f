/*
 * Prepares Android resources and R classes for a build that runs aapt v1. It reads option pairs
 * from the command line, unpacks library archives into class directories, rewrites library XML
 * that aapt v1 rejects, builds an ids overlay and a small extra framework package, runs aapt
 * package, then copies the app's R.java into each library package. run() fixes the order: the
 * rewrite comes before the id and framework scans so they read rewritten files, and both extras
 * exist before the main aapt call names them. The instance fields hold the parsed options, the
 * target directory where exec writes its logs, and the count of rewritten files.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android build step that Gradle would do, for a plain Maven build with Debian's aapt (v1):
 * unpacks the AARs (their classes onto the class path, their res/ for aapt), rewrites the
 * aapt2-only resource syntax that aapt v1 rejects, declares the framework symbols newer than
 * Debian's framework-res.apk, links the resources into target/resources.ap_ and writes the R
 * classes of the app and of every library. Run by exec-maven-plugin in generate-sources.
 */
public class AndroidPrep {

    /**
     * Matches a self-closing or empty id element and captures its name; the rewrite turns it into
     * an item of type id.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Captures a macro's name and body across lines; the reluctant body stops at the first closing
     * tag, so two macros in one file stay separate.
     */
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Splits a declare-styleable into open tag, body and close tag, so that only the body is
     * passed to cleanStyleable.
     */
    private static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * One attr inside a styleable, either self-closed or with a body up to the first closing attr
     * tag; group 1 is its name, which may keep an android: prefix.
     */
    private static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * A dimen whose text ends in %, such as 50%, rewritten as an item with fraction format.
     */
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * An id reference with or without +; the lookbehind rejects an @ that directly follows a colon
     * or a word character.
     */
    private static final Pattern ID_REF = Pattern.compile("(?<![:\\w])@\\+?id/([A-Za-z0-9_.]+)");
    private static final Pattern FW_REF = Pattern.compile("@\\*?android:([a-z]+)/([A-Za-z0-9_.]+)");
    /**
     * A theme attribute reference, either ?android:attr/x or the short ?android:x; both count as
     * attr/x.
     */
    private static final Pattern FW_ATTR_REF = Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_.]+)");
    /**
     * Either an android:x= attribute written on an element or name="android:x" as in a style item;
     * exactly one of the two groups is set.
     */
    private static final Pattern FW_ATTR_USE = Pattern.compile("(?:\\sandroid:([A-Za-z0-9_]+)\\s*=|name=\"android:([A-Za-z0-9_]+)\")");
    /**
     * A line of aapt dump resources output for an android resource, giving the type and name the
     * installed framework already defines.
     */
    private static final Pattern DUMP_ENTRY = Pattern.compile("\\sspec resource 0x[0-9a-f]+ android:([a-z]+)/([^:\\s]+):");
    private static final Pattern MANIFEST_PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Values keyed by the argument name without its first two characters; for example, the pair
     * --target dir is stored under target.
     */
    private final Map<String, String> options = new HashMap<>();
    /**
     * Set first in run; exec writes its command and log files here.
     */
    private Path target;
    /**
     * Number of library XML files whose text changed, reported in the summary.
     */
    private int rewritten;

    public static void main(String[] args) throws Exception {
        AndroidPrep prep = new AndroidPrep();
        // Arguments are read as name/value pairs; a trailing name without a value is dropped
        // because the loop needs i + 1 in range.
        for (int i = 0; i + 1 < args.length; i += 2) {
            prep.options.put(args[i].substring(2), args[i + 1]);
        }
        prep.run();
    }

    private Path path(String name) {
        return Paths.get(options.get(name));
    }

    private void run() throws Exception {
        target = path("target");
        List<Path> mainAars = readList(path("main-aars"));
        List<Path> testAars = readList(path("test-aars"));
        // An archive listed in both lists is handled only as a main archive, so its classes go to
        // classes and its res is used.
        testAars.removeAll(mainAars);

        Path aarRoot = target.resolve("aar");
        // Clearing the aar directory first means files from an archive that is no longer listed
        // are not picked up.
        deleteTree(aarRoot);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryPackages = new LinkedHashMap<>();
        for (Path aar : mainAars) {
            Path dir = unpackAar(aar, aarRoot, classes);
            Path res = dir.resolve("res");
            // A res directory holding only empty folders is left out, so aapt gets no -S with
            // nothing in it.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt");
            // Only a library with a non-empty R.txt gets an R class. The key is its manifest
            // package, so two archives with one package keep one entry, which holds the later
            // R.txt path.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                libraryPackages.put(manifestPackage(dir.resolve("AndroidManifest.xml")), rTxt);
            }
        }
        // Test-only archives add only classes, to test-classes; their resources are not linked.
        for (Path aar : testAars) {
            unpackAar(aar, aarRoot, testClasses);
        }

        // Must run before writeIds and writeFrameworkExtra, which scan the rewritten files.
        rewriteLibraryResources(resDirs);

        Path appRes = path("res");
        List<Path> allRes = new ArrayList<>();
        // When the app has a res directory it comes first in the -S order, before the libraries.
        if (Files.isDirectory(appRes)) {
            allRes.add(appRes);
        }
        allRes.addAll(resDirs);
        Path extra = target.resolve("aapt-extra");
        deleteTree(extra);
        // Ids are collected from the app and library resources together.
        Path idsRes = writeIds(allRes, extra.resolve("ids/res"));
        int frameworkSymbols = writeFrameworkExtra(allRes, extra);

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m makes aapt write R.java under package directories below -J, and --auto-add-overlay
        // lets a later -S directory add resources that the first ones lack.
        List<String> command = new ArrayList<>(List.of(options.get("aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", options.get("manifest")));
        for (Path res : allRes) {
            command.add("-S");
            command.add(res.toString());
        }
        // The ids directory comes after every resource directory, and the extra framework apk is a
        // second include, so android: references resolve against both packages.
        command.addAll(List.of("-S", idsRes.toString(), "-I", options.get("framework"),
                "-I", extra.resolve("framework-extra.apk").toString()));
        Path assets = path("assets");
        if (Files.isDirectory(assets)) {
            command.add("-A");
            command.add(assets.toString());
        }
        // R sources go to rDir and the linked resources to resources.ap_.
        command.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        exec(command, "aapt");

        String appPackage = manifestPackage(path("manifest"));
        Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR).replaceAll("(?s)/\\*\\*.*?\\*/", "").replaceAll("\\n\\s*\\n", "\n");
        Files.writeString(appR, r);
        // Each library gets the app's R text with only the package line changed, so its R holds
        // the same merged ids; Pattern.quote makes the dots in the app package match literally.
        for (String library : libraryPackages.keySet()) {
            // A library that shares the app's package already has this R.java.
            if (library.equals(appPackage)) {
                continue;
            }
            Path out = rDir.resolve(library.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + library + ";"));
        }
        // The package count adds one for the app to the libraries with their own R.
        System.out.println("AndroidPrep: " + mainAars.size() + " AARs (+" + testAars.size() + " test-only), "
                + rewritten + " res files rewritten, " + frameworkSymbols + " framework symbols added, R for "
                + (libraryPackages.size() + 1) + " packages");
    }

    /**
     * Splits on the platform path separator; a missing file gives an empty list and blank entries
     * are skipped, so a.aar::b.aar on Unix yields two paths.
     */
    private static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) {
            return list;
        }
        for (String entry : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!entry.isBlank()) {
                list.add(Paths.get(entry.trim()));
            }
        }
        return list;
    }

    /**
     * True when a regular file exists at any depth below dir.
     */
    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Unzips the archive into aarRoot/name without .aar, then extracts classes.jar and each .jar
     * directly in libs into classesDir. All archives' classes merge into one directory, and a
     * later jar overwrites an entry of the same name.
     */
    private static Path unpackAar(Path aar, Path aarRoot, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarRoot.resolve(name);
        // The stream opened here is closed by unzip's try-with-resources.
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> list = Files.list(libs)) {
                list.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), classesDir);
        }
        return dir;
    }

    /**
     * Entries whose normalized path leaves dir, such as ../x, and anything under META-INF/ are
     * skipped. Parent folders are created per file because an archive need not list its
     * directories first.
     */
    private static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir) || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (OutputStream os = Files.newOutputStream(out)) {
                        zip.transferTo(os);
                    }
                }
            }
        }
    }

    /**
     * Sorting gives a fixed file order, so when two files define the same macro the later path in
     * sorted order wins in the macro map.
     */
    private static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /** Rewrites what aapt2 accepts and aapt v1 does not, in place in the unpacked AARs. */
    private void rewriteLibraryResources(List<Path> resDirs) throws IOException {
        // A first pass over all libraries collects macros, so a reference can use a macro defined
        // in another file or library.
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path file : xmlFiles(res)) {
                Matcher m = MACRO.matcher(Files.readString(file));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path res : resDirs) {
            for (Path file : xmlFiles(res)) {
                String text = Files.readString(file);
                // The steps run in this order on the file text: id tags, macro definitions
                // removed, macro references replaced, styleables cleaned, fraction dimens
                // rewritten.
                String out = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                out = MACRO.matcher(out).replaceAll("");
                // An unknown macro name is left as written.
                out = replaceAll(MACRO_REF, out, m -> macros.getOrDefault(m.group(1), m.group()));
                out = replaceAll(STYLEABLE, out, m -> m.group(1) + cleanStyleable(m.group(2)) + m.group(3));
                out = FRACTION_DIMEN.matcher(out).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Only changed files are written and counted.
                if (!out.equals(text)) {
                    Files.writeString(file, out);
                    rewritten++;
                }
            }
        }
    }

    /** Strips format and values from android: attrs of a styleable and drops a repeated attr. */
    private static String cleanStyleable(String body) {
        // Keeps the first attr of each name and drops later ones. An android: attr is cut to a
        // bare name, losing its format and any enum or flag children; for example, android:text
        // with format string becomes just android:text.
        Set<String> seen = new LinkedHashSet<>();
        return replaceAll(STYLEABLE_ATTR, body, m -> {
            String name = m.group(1);
            if (!seen.add(name)) {
                return "";
            }
            return name.startsWith("android:") ? "<attr name=\"" + name + "\"/>" : m.group();
        });
    }

    private interface Replacer {
        String apply(Matcher m);
    }

    /**
     * Builds the result with appendReplacement; quoteReplacement makes $ and \ in the returned
     * text literal, so a macro body containing $ is inserted as is.
     */
    private static String replaceAll(Pattern pattern, String text, Replacer replacer) {
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(replacer.apply(m)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Declares every id that a layout or value names, so that a use before its @+id still links. */
    private static Path writeIds(List<Path> resDirs, Path out) throws IOException {
        // A TreeSet removes duplicates and sorts; only the captured name is kept, so @+id/a and
        // @id/a declare one id a.
        Set<String> ids = new TreeSet<>();
        for (Path res : resDirs) {
            for (Path file : xmlFiles(res)) {
                Matcher m = ID_REF.matcher(Files.readString(file));
                while (m.find()) {
                    ids.add(m.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            xml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        xml.append("</resources>\n");
        // Writes out/values/ids.xml and returns out, which run passes to aapt as an -S directory.
        Path values = Files.createDirectories(out.resolve("values"));
        Files.writeString(values.resolve("ids.xml"), xml.toString());
        return out;
    }

    /**
     * Framework symbols that the resources name and Debian's framework-res.apk (API 29) lacks get
     * an "android" package of their own, with their real ids taken from android.R in android-all.
     */
    private int writeFrameworkExtra(List<Path> resDirs, Path extra) throws Exception {
        // Symbols are kept as type/name strings, such as attr/x. The manifest is scanned together
        // with the resource files.
        Set<String> used = new TreeSet<>();
        List<Path> files = new ArrayList<>();
        for (Path res : resDirs) {
            files.addAll(xmlFiles(res));
        }
        files.add(path("manifest"));
        for (Path file : files) {
            String text = Files.readString(file);
            Matcher m = FW_REF.matcher(text);
            while (m.find()) {
                used.add(m.group(1) + "/" + m.group(2));
            }
            m = FW_ATTR_REF.matcher(text);
            while (m.find()) {
                used.add("attr/" + m.group(1));
            }
            m = FW_ATTR_USE.matcher(text);
            while (m.find()) {
                used.add("attr/" + (m.group(1) != null ? m.group(1) : m.group(2)));
            }
        }
        Set<String> known = new TreeSet<>();
        // stderr is merged into stdout, so the reader below sees both, and the lines that match
        // DUMP_ENTRY give the symbols the framework already has.
        Process dump = new ProcessBuilder(options.get("aapt"), "dump", "resources", options.get("framework"))
                .redirectErrorStream(true).start();
        try (java.io.BufferedReader reader = new java.io.BufferedReader(
                new java.io.InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = DUMP_ENTRY.matcher(line);
                if (m.find()) {
                    known.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        // Waits for the process only after its output has been read to the end.
        dump.waitFor();

        Map<String, Integer> missing = new TreeMap<>();
        // With a null parent, android.R classes are looked up only in the given jar and the
        // bootstrap classes, not in this program's class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{path("android-jar").toUri().toURL()}, null)) {
            for (String symbol : used) {
                if (known.contains(symbol)) {
                    continue;
                }
                // The type is the text before the first slash and the name is the rest.
                String type = symbol.substring(0, symbol.indexOf('/'));
                String name = symbol.substring(symbol.indexOf('/') + 1);
                try {
                    // Loads without running static initializers and reads the static int field;
                    // dots in a name become underscores, as R field names use, so Theme.X is read
                    // as Theme_X.
                    Class<?> r = Class.forName("android.R$" + type, false, loader);
                    missing.put(symbol, r.getField(name.replace('.', '_')).getInt(null));
                } catch (ReflectiveOperationException e) {
                    // Not a public framework symbol: aapt reports it if it matters.
                }
            }
        }

        // values.xml and public.xml go to framework/res/values; res.getParent() is framework/res,
        // the directory passed to aapt with -S.
        Path res = Files.createDirectories(extra.resolve("framework/res/values"));
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder publics = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : missing.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(e.getKey().indexOf('/') + 1);
            values.append("    ").append(declaration(type, name)).append('\n');
            // Pins each symbol to the id read from android.R, written as eight hex digits.
            publics.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, e.getValue()));
        }
        values.append("</resources>\n");
        publics.append("</resources>\n");
        Files.writeString(res.resolve("values.xml"), values.toString());
        Files.writeString(res.resolve("public.xml"), publics.toString());
        Path manifest = extra.resolve("framework/AndroidManifest.xml");
        // The package is named android, so the added symbols link as android: references.
        Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        exec(List.of(options.get("aapt"), "package", "-f", "-x", "-M", manifest.toString(),
                "-S", res.getParent().toString(), "-F", extra.resolve("framework-extra.apk").toString()), "aapt-framework");
        // The symbol count is returned for the summary line.
        return missing.size();
    }

    /**
     * Gives each missing symbol a minimal value of its kind. The attr accepts many formats, and
     * any type not listed falls back to a generic item.
     */
    private static String declaration(String type, String name) {
        switch (type) {
            case "attr":
                return "<attr name=\"" + name + "\" format=\"float|reference|color|dimension|integer|string|boolean\"/>";
            case "color":
                return "<color name=\"" + name + "\">#ff000000</color>";
            case "dimen":
                return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "style":
                return "<style name=\"" + name + "\"/>";
            case "id":
                return "<item type=\"id\" name=\"" + name + "\"/>";
            case "string":
                return "<string name=\"" + name + "\">" + name + "</string>";
            case "integer":
                return "<integer name=\"" + name + "\">0</integer>";
            case "bool":
                return "<bool name=\"" + name + "\">false</bool>";
            default:
                return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
        }
    }

    /**
     * Returns the first package="..." in the file, and throws when there is none.
     */
    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IOException("no package in " + manifest);
        }
        return m.group(1);
    }

    /**
     * Writes the command to log-command.txt and all output to log.log under target. On a nonzero
     * exit it prints the log, adds a hint when aapt reported First type is not attr, and throws to
     * stop the run.
     */
    private void exec(List<String> command, String log) throws Exception {
        Files.writeString(target.resolve(log + "-command.txt"), String.join(" ", command) + "\n");
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(target.resolve(log + ".log").toFile()).start();
        int code = process.waitFor();
        if (code != 0) {
            String output = Files.readString(target.resolve(log + ".log"));
            System.err.println(output);
            if (output.contains("First type is not attr")) {
                System.err.println("AndroidPrep: a resource type is not pinned in res/values/public.xml;"
                        + " pin one resource of each type above 0x04.");
            }
            throw new IllegalStateException(log + " exited with " + code);
        }
    }

    /**
     * Reverse path order deletes children before their parents, so each directory is empty when it
     * is deleted.
     */
    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
