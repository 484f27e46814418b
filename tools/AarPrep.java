// Run by exec-maven-plugin as:  java tools/AarPrep.java --aar-files=... (JDK 11+ single-file source launcher)
// 1. unzip every .aar that maven-dependency-plugin:copy-dependencies put in --aar-files into --aar-dir/<name>/;
//    extract classes.jar + libs/*.jar into --classes-out (target/classes, so javac and surefire see them),
//    collect res/ dirs (sanitised for aapt v1) and the library package names;
// 2. run Debian's aapt once: R.java for the app and every library package (--extra-packages), resource apk (-F);
// 3. write com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  public static void main(String[] args) throws Exception {
    Map<String, String> a = new HashMap<>();
    // Each argument must have the form --key=value: substring(2, i) drops the two leading dashes,
    // so "--res=src/main/res" gives key "res" and value "src/main/res". An argument without '='
    // makes indexOf return -1, and substring then throws. If a key repeats, the last value wins.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(2, i), s.substring(i + 1)); }
    // These seven keys are required, because Paths.get(null) throws when a key is absent. The
    // package key may be absent, but setProperty at the end then throws on the null value.
    Path aarDir = Paths.get(a.get("aar-dir"));
    Path manifest = Paths.get(a.get("manifest"));
    Path res = Paths.get(a.get("res"));
    Path rOut = Paths.get(a.get("r-out"));
    Path apk = Paths.get(a.get("apk"));
    Path classesOut = Paths.get(a.get("classes-out"));
    Path testCfgOut = Paths.get(a.get("test-config-out"));
    String pkg = a.get("package");

    // unpack target/aar-files/<groupId>.<artifactId>-<version>.aar -> target/aar/<same name>/
    unpackAars(Paths.get(a.get("aar-files")), aarDir);
    // test-scoped AARs: only their classes, onto the test classpath
    if (a.containsKey("test-aar-files")) {
      // The test AARs unpack into a sibling folder, so target/aar becomes target/aar-test and they
      // stay out of the res, assets and package scan below.
      Path testAarDir = aarDir.resolveSibling(aarDir.getFileName() + "-test");
      unpackAars(Paths.get(a.get("test-aar-files")), testAarDir);
      Path testOut = Paths.get(a.get("test-classes-out"));
      Files.createDirectories(testOut);
      if (Files.isDirectory(testAarDir)) try (Stream<Path> st = Files.list(testAarDir)) {
        for (Path lib : st.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
          if (Files.exists(lib.resolve("classes.jar"))) unzip(lib.resolve("classes.jar"), testOut);
        }
      }
    }

    List<Path> libs = new ArrayList<>();
    // Every subfolder counts, including ones unpacked by earlier runs. The name order set here
    // decides both the -S overlay order and the order in which class files overwrite each other.
    if (Files.isDirectory(aarDir)) try (Stream<Path> st = Files.list(aarDir)) {
      st.filter(Files::isDirectory).sorted().forEach(libs::add);
    }
    // Only the first package="..." attribute found in the manifest text is used.
    Pattern pkgAttr = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
    List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
    Set<String> extraPkgs = new TreeSet<>();
    // the project's own library parts that read their own R
    if (a.containsKey("extra-packages")) extraPkgs.addAll(Arrays.asList(a.get("extra-packages").split(":")));
    Files.createDirectories(classesOut);
    for (Path lib : libs) {
      Path m = lib.resolve("AndroidManifest.xml");
      String libPkg = null;
      if (Files.exists(m)) {
        Matcher mm = pkgAttr.matcher(Files.readString(m));
        if (mm.find()) libPkg = mm.group(1);
      }
      Path r = lib.resolve("res");
      // An empty res folder is not handed to aapt.
      boolean hasRes = Files.isDirectory(r) && nonEmpty(r);
      Path rTxt = lib.resolve("R.txt");
      // A non-empty R.txt alone is enough to generate an R class for the library's package, even
      // when it has no res folder.
      boolean hasRTxt = Files.exists(rTxt) && Files.size(rTxt) > 0;
      // The short id form is rewritten before aapt reads the folder.
      if (hasRes) { sanitizeValues(r); resDirs.add(r.toString()); }
      if (Files.isDirectory(lib.resolve("assets")) && nonEmpty(lib.resolve("assets"))) assetDirs.add(lib.resolve("assets").toString());
      // The app's own package is skipped because aapt already writes R for the manifest package.
      if (libPkg != null && !libPkg.equals(pkg) && (hasRes || hasRTxt)) extraPkgs.add(libPkg);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
      if (Files.isDirectory(lib.resolve("libs"))) try (Stream<Path> st = Files.list(lib.resolve("libs"))) {
        st.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
      for (Path j : jars) unzip(j, classesOut);
    }

    // optional framework shim: attrs newer than API 29 (e.g. android:lStar) with their real public ids
    List<String> includes = new ArrayList<>();
    // The shim is packaged into its own apk beside the main one and is listed as an -I include
    // ahead of the framework jar.
    if (a.containsKey("framework-shim") && Files.isDirectory(Paths.get(a.get("framework-shim")))) {
      Path shimDir = Paths.get(a.get("framework-shim"));
      Path shimApk = apk.getParent().resolve("framework-shim.apk");
      Files.createDirectories(apk.getParent());
      run(List.of("aapt", "package", "-f", "-x", "-M", shimDir.resolve("AndroidManifest.xml").toString(),
          "-S", shimDir.resolve("res").toString(), "-F", shimApk.toString()));
      includes.add(shimApk.toString());
    }
    // The framework is always the last include.
    includes.add(a.get("framework"));

    // aapt: first -S wins, so the app's res comes first; libraries are overlays (--auto-add-overlay)
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(),
        "-J", rOut.toString(), "-F", apk.toString(), "-S", res.toString()));
    // The app's res comes first, then the library folders in sorted name order.
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    // Only library assets go in; the app's own assets are not passed.
    for (String d : assetDirs) { cmd.add("-A"); cmd.add(d); }
    // For example, {a.b, c.d} becomes "--extra-packages a.b:c.d".
    if (!extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
    Files.createDirectories(rOut);
    Files.createDirectories(apk.getParent());
    System.out.println("[AarPrep] " + libs.size() + " AARs, " + resDirs.size() + " res dirs, extra packages: " + extraPkgs);
    System.out.println("[AarPrep] " + String.join(" ", cmd));
    // If aapt fails, run exits the JVM, so the properties file below is not written.
    run(cmd);

    Path cfgDir = testCfgOut.resolve("com/android/tools");
    Files.createDirectories(cfgDir);
    // This folder is created empty, and nothing here writes into it.
    Path assets = apk.getParent().resolve("merged-assets");
    Files.createDirectories(assets);
    Properties props = new Properties();
    // Absolute paths keep the file valid whatever working directory the tests use.
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_merged_resources", res.toAbsolutePath().toString());
    props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", pkg);
    try (Writer w = Files.newBufferedWriter(cfgDir.resolve("test_config.properties"))) {
      props.store(w, "written by tools/AarPrep.java");
    }
  }

  // aapt (v1) rejects the AAPT2-only short form <id name="x"/> used by lifecycle/savedstate AARs
  static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");

  /**
   * A depth of 2 reaches res itself, its type folders and the files directly in them. For example,
   * res/values-v21/values.xml is matched and res/layout/main.xml is not.
   */
  static void sanitizeValues(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> st = Files.walk(res, 2)) {
      xmls = st.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    for (Path x : xmls) {
      String in = Files.readString(x);
      // For example, <id name="foo"/> becomes <item type="id" name="foo"/>. Only tags whose sole
      // attribute is name match.
      String out = SHORT_ID.matcher(in).replaceAll("<item type=\"id\" name=\"$1\"/>");
      // The file is rewritten only when something changed.
      if (!out.equals(in)) Files.writeString(x, out);
    }
  }

  static void unpackAars(Path files, Path into) throws IOException {
    if (!Files.isDirectory(files)) return;
    List<Path> aars;
    try (Stream<Path> st = Files.list(files)) {
      aars = st.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String n = aar.getFileName().toString();
      // The last four characters (".aar") are cut, so x-1.0.aar unpacks into x-1.0/.
      Path dir = into.resolve(n.substring(0, n.length() - 4));
      // An existing folder at least as new as its .aar is skipped, so repeat builds only
      // re-extract archives that have changed.
      if (Files.isDirectory(dir) && Files.getLastModifiedTime(dir).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      unzip(aar, dir);
    }
  }

  // runs aapt; drops libandroidfw's warnings caused by the shim's bigger attr table (harmless)
  static void run(List<String> cmd) throws Exception {
    // stderr is merged into stdout so the filter sees both. The output is read to the end before
    // waitFor, so a full pipe cannot block aapt.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        if (l.contains("is beyond type entryCount") || l.contains("ResTable_typeSpec entry count inconsistent")) continue;
        System.out.println(l);
      }
    }
    int rc = p.waitFor();
    // A non-zero exit ends the whole launcher with aapt's code.
    if (rc != 0) { System.err.println("[AarPrep] aapt failed, exit " + rc); System.exit(rc); }
  }

  static boolean nonEmpty(Path d) throws IOException {
    try (Stream<Path> st = Files.list(d)) { return st.findAny().isPresent(); }
  }

  static void unzip(Path jar, Path out) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        // The jar manifest and directory entries are not copied into the output.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
        Path t = out.resolve(n).normalize();
        // An entry whose normalized path leaves the output folder, such as "../x", is skipped.
        if (!t.startsWith(out.normalize())) continue;
        Files.createDirectories(t.getParent());
        // The copy stops at the end of the current entry, and REPLACE_EXISTING lets a later jar's
        // file win.
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
