import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for compiling resources with aapt v1 so that they match a checked-in R.java.
 * Run with the JDK's single-file source launcher (no compile step):
 *
 *   java AndroidBuild.java public-xml R.java OUT_RES_DIR RES_DIR...
 *       writes OUT_RES_DIR/values/public.xml (one <public> per R.java field),
 *              OUT_RES_DIR/values/ids.xml    (every @+id/ of every res dir, declared up front:
 *                                             aapt v1 rejects <public type="id"> of ids that only
 *                                             layouts create, and forward @id/ references),
 *              OUT_RES_DIR/../type-swap.txt  ("01 03" or empty).
 *       aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr. If R.java puts another
 *       type at 0x01 (aapt2 puts anim there and attr at 0x03) public.xml gives attr 0x01 and that
 *       type attr's id; fix-apk / fix-text swap the two type ids back afterwards.
 *
 *   java AndroidBuild.java fix-apk IN.ap_ OUT.ap_ SWAP_FILE
 *       rewrites resources.arsc and every compiled XML in the package with the type ids swapped.
 *
 *   java AndroidBuild.java fix-text SWAP_FILE FILE_OR_DIR...
 *       swaps 0x7fAAxxxx <-> 0x7fBBxxxx literals in aapt's R.java files and R.txt.
 *
 *   java AndroidBuild.java lib-r APP_R_TXT AAR_DIR OUT_SRC_DIR APP_PACKAGE
 *       the R class of every AAR (package from its manifest) with the symbols its own R.txt lists
 *       and the values of the app's table (what AGP does; aapt's --extra-packages would instead
 *       write the whole table into every package: ~2 MB of source each).
 *
 *   java AndroidBuild.java after-aapt SWAP_FILE IN.ap_ OUT.ap_ APP_R_TXT AAR_DIR OUT_SRC_DIR APP_PACKAGE
 *       fix-apk + fix-text (R.txt) + lib-r in one JVM.
 *
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "public-xml": publicXml(args); break;
            case "fix-apk": fixApk(args); break;
            case "fix-text": fixText(args); break;
            case "lib-r": libR(args); break;
            case "after-aapt": // SWAP_FILE IN.ap_ OUT.ap_ R_TXT AAR_DIR GEN_DIR APP_PACKAGE
                fixApk(new String[] {"fix-apk", args[2], args[3], args[1]});
                fixText(new String[] {"fix-text", args[1], args[4]});
                libR(new String[] {"lib-r", args[4], args[5], args[6], args[7]});
                break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- public.xml from R.java
    static void publicXml(String[] args) throws IOException {
        Path rJava = Paths.get(args[1]);
        Path outRes = Paths.get(args[2]);
        List<Path> resDirs = new ArrayList<>();
        for (int i = 3; i < args.length; i++) {
            Path p = Paths.get(args[i]);
            if (Files.isDirectory(p)) resDirs.add(p);  // "-S" tokens of the shared arg list are skipped
        }
        // real names of resources whose R field name was mangled ('.' / ':' -> '_'), plus every @+id/
        Map<String, Set<String>> realNames = new HashMap<>();
        Set<String> ids = new TreeSet<>();
        Pattern nameAttr = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path res : resDirs) {
            List<Path> xmls;
            try (Stream<Path> s = Files.walk(res)) {
                xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path f : xmls) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                Matcher m = plusId.matcher(text);
                while (m.find()) ids.add(m.group(1));
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    m = nameAttr.matcher(text);
                    while (m.find()) {
                        String n = m.group(1);
                        if (n.indexOf('.') >= 0 || n.indexOf(':') >= 0) {
                            realNames.computeIfAbsent(n.replace('.', '_').replace(':', '_'), k -> new TreeSet<>()).add(n);
                        }
                    }
                }
            }
        }
        Pattern classStart = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
        Pattern field = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]{8})\\s*;");
        List<String[]> entries = new ArrayList<>(); // type, name, id
        String type = null;
        Map<String, Integer> typeIds = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rJava, StandardCharsets.UTF_8)) {
            Matcher c = classStart.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            if (type == null || type.equals("styleable")) continue;
            Matcher f = field.matcher(line);
            if (!f.find()) continue;
            String name = f.group(1);
            Set<String> real = realNames.get(name);
            if (real != null) {
                if (real.size() > 1) System.err.println("warning: " + type + "/" + name + " could be any of " + real + ", using the first");
                name = real.iterator().next();
            }
            long id = Long.parseLong(f.group(2).substring(2), 16);
            int typeId = (int) ((id >> 16) & 0xff);
            Integer prev = typeIds.putIfAbsent(type, typeId);
            if (prev != null && prev != typeId) throw new IllegalStateException(type + " has two type ids in R.java");
            entries.add(new String[] {type, name, String.format("0x%08x", id)});
            if (type.equals("id")) ids.add(name);
        }
        // aapt v1: attr must be type 0x01
        int swapA = 0, swapB = 0;
        Integer attrType = typeIds.get("attr");
        String atOne = typeIds.entrySet().stream().filter(e -> e.getValue() == 1).map(Map.Entry::getKey).findFirst().orElse(null);
        if (attrType != null && attrType != 1) {
            swapA = 1;
            swapB = attrType;
        } else if (attrType == null && atOne != null) {
            throw new IllegalStateException("R.java puts " + atOne + " at type 0x01 but pins no attr; aapt v1 needs attr at 0x01");
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- GENERATED from ")
                .append(rJava.getFileName()).append(" by src/build/AndroidBuild.java; do not edit -->\n<resources>\n");
        if (swapA != 0) {
            pub.append(String.format("    <!-- aapt v1 needs attr at type 0x01: types 0x%02x and 0x%02x are swapped here and swapped back in the .ap_ -->\n", swapA, swapB));
        }
        for (String[] e : entries) {
            long id = Long.parseLong(e[2].substring(2), 16);
            int t = (int) ((id >> 16) & 0xff);
            int bt = t == swapA ? swapB : t == swapB ? swapA : t;
            long buildId = (id & 0xff00ffffL) | ((long) bt << 16);
            pub.append("    <public type=\"").append(e[0]).append("\" name=\"").append(e[1])
               .append("\" id=\"").append(String.format("0x%08x", buildId)).append("\" />\n");
        }
        pub.append("</resources>\n");
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- GENERATED: every @+id/ of every res dir, so aapt v1 knows them before layouts are compiled -->\n<resources>\n");
        for (String id : ids) idx.append("    <item type=\"id\" name=\"").append(id).append("\" />\n");
        idx.append("</resources>\n");
        writeIfChanged(outRes.resolve("values/public.xml"), pub.toString());
        writeIfChanged(outRes.resolve("values/ids.xml"), idx.toString());
        writeIfChanged(outRes.resolveSibling("type-swap.txt"), swapA == 0 ? "" : String.format("%02x %02x%n", swapA, swapB));
        System.out.println("public.xml: " + entries.size() + " ids pinned, " + ids.size() + " ids declared"
                + (swapA == 0 ? "" : String.format(", type ids 0x%02x<->0x%02x swapped for aapt v1", swapA, swapB)));
    }

    static void writeIfChanged(Path p, String text) throws IOException {
        Files.createDirectories(p.getParent());
        if (!Files.exists(p) || !Files.readString(p, StandardCharsets.UTF_8).equals(text)) {
            Files.writeString(p, text, StandardCharsets.UTF_8);
        }
    }

    static int[] readSwap(String file) throws IOException {
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return null;
        String[] p = s.split("\\s+");
        return new int[] {Integer.parseInt(p[0], 16), Integer.parseInt(p[1], 16)};
    }

    // ---------------------------------------------------------------- text (R.java, R.txt)
    static void fixText(String[] args) throws IOException {
        int[] swap = readSwap(args[1]);
        if (swap == null) return;
        Pattern lit = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\\b");
        int files = 0;
        for (int i = 2; i < args.length; i++) {
            List<Path> paths;
            try (Stream<Path> s = Files.walk(Paths.get(args[i]))) {
                paths = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path p : paths) {
                String text = Files.readString(p, StandardCharsets.UTF_8);
                Matcher m = lit.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    int t = Integer.parseInt(m.group(1), 16);
                    int nt = t == swap[0] ? swap[1] : t == swap[1] ? swap[0] : t;
                    m.appendReplacement(sb, String.format("0x7f%02x%s", nt, m.group(2)));
                }
                m.appendTail(sb);
                if (!sb.toString().equals(text)) {
                    Files.writeString(p, sb.toString(), StandardCharsets.UTF_8);
                    files++;
                }
            }
        }
        System.out.println("fix-text: swapped type ids in " + files + " files");
    }

    // ---------------------------------------------------------------- binary (.ap_)
    static int swapA, swapB;

    static int remap(int ref) {
        if ((ref >>> 24) != 0x7f) return ref;
        int t = (ref >>> 16) & 0xff;
        int nt = t == swapA ? swapB : t == swapB ? swapA : t;
        return (ref & 0xff00ffff) | (nt << 16);
    }

    static void fixValue(ByteBuffer b, int off) { // Res_value at off
        int dataType = b.get(off + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(off + 4, remap(b.getInt(off + 4)));
        }
    }

    static void fixApk(String[] args) throws IOException {
        int[] swap = readSwap(args[3]);
        Path in = Paths.get(args[1]), out = Paths.get(args[2]);
        if (swap == null) {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        swapA = swap[0];
        swapB = swap[1];
        int xmls = 0;
        Path tmp = out.resolveSibling(out.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data;
                try (InputStream is = zf.getInputStream(e)) { data = is.readAllBytes(); }
                if (e.getName().equals("resources.arsc")) {
                    fixTable(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                } else if (e.getName().endsWith(".xml") && data.length >= 8 && data[0] == 3 && data[1] == 0) {
                    fixXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                    xmls++;
                }
                ZipEntry ne = new ZipEntry(e.getName());
                ne.setMethod(e.getMethod());
                ne.setTime(e.getTime());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    ne.setCrc(crc.getValue());
                }
                zos.putNextEntry(ne);
                zos.write(data);
                zos.closeEntry();
            }
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
        System.out.printf("fix-apk: type ids 0x%02x<->0x%02x swapped in resources.arsc and %d xml files -> %s%n", swapA, swapB, xmls, out);
    }

    static void fixTable(ByteBuffer b) {
        if (b.getShort(0) != 0x0002) throw new IllegalStateException("not a resource table");
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) fixPackage(b, pos);
            pos += size;
        }
    }

    static void fixPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        if (b.getInt(pkg + 8) != 0x7f) return;
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // type name of type id N is typeStrings[N-1]: swap the two offsets
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        int count = b.getInt(typeStrings + 8);
        if (Math.max(swapA, swapB) > count) throw new IllegalStateException("type id beyond type string pool");
        int oa = typeStrings + poolHeader + 4 * (swapA - 1), ob = typeStrings + poolHeader + 4 * (swapB - 1);
        int va = b.getInt(oa);
        b.putInt(oa, b.getInt(ob));
        b.putInt(ob, va);
        b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1); // clear SORTED flag
        int pos = pkg + headerSize, end = pkg + size;
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, chunkSize = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) { // typeSpec / type: id byte at +8
                int id = b.get(pos + 8) & 0xff;
                b.put(pos + 8, (byte) (id == swapA ? swapB : id == swapB ? swapA : id));
            }
            if (type == 0x0201) fixType(b, pos);
            pos += chunkSize;
        }
    }

    static void fixType(ByteBuffer b, int t) {
        int headerSize = b.getShort(t + 2) & 0xffff;
        int flags = b.get(t + 9) & 0xff;
        if ((flags & 0x01) != 0 || (flags & 0x02) != 0) throw new IllegalStateException("sparse/offset16 types not supported");
        int entryCount = b.getInt(t + 12), entriesStart = b.getInt(t + 16);
        for (int i = 0; i < entryCount; i++) {
            int off = b.getInt(t + headerSize + 4 * i);
            if (off == -1) continue;
            int e = t + entriesStart + off;
            int eSize = b.getShort(e) & 0xffff, eFlags = b.getShort(e + 2) & 0xffff;
            if ((eFlags & 0x0001) != 0) { // map entry: parent, count, then maps
                b.putInt(e + 8, remap(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                int m = e + eSize;
                for (int k = 0; k < n; k++, m += 12) {
                    b.putInt(m, remap(b.getInt(m)));
                    fixValue(b, m + 4);
                }
            } else {
                fixValue(b, e + eSize);
            }
        }
    }

    static void fixXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, headerSize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) { // resource map
                for (int p = pos + headerSize; p < pos + size; p += 4) b.putInt(p, remap(b.getInt(p)));
            } else if (type == 0x0102) { // start element
                int ext = pos + headerSize;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < attrCount; k++) fixValue(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) { // cdata
                fixValue(b, pos + headerSize + 4);
            }
            pos += size;
        }
    }
    // ---------------------------------------------------------------- library R classes
    static final Pattern MANIFEST_PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

    static void libR(String[] args) throws IOException {
        Path appRTxt = Paths.get(args[1]), aarDir = Paths.get(args[2]), outDir = Paths.get(args[3]);
        String appPackage = args[4];
        // app table: "type/name" -> R.txt line, in file order
        Map<String, String[]> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(appRTxt, StandardCharsets.UTF_8)) {
            String[] p = line.split(" ", 4);  // int[] styleable Foo { ... } | int attr foo 0x7f..
            if (p.length == 4) table.put(p[1] + "/" + p[2], p);
        }
        Map<String, Set<String>> wanted = new TreeMap<>();  // package -> keys
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        List<String> missing = new ArrayList<>();
        for (Path aar : aars) {
            Path manifest = aar.resolve("AndroidManifest.xml"), rTxt = aar.resolve("R.txt");
            if (!Files.isRegularFile(manifest) || !Files.isRegularFile(rTxt) || Files.size(rTxt) == 0) continue;
            Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
            if (!m.find()) continue;
            String pkg = m.group(1);
            if (pkg.equals(appPackage)) continue;
            Set<String> keys = wanted.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String key = p[1] + "/" + p[2];
                if (table.containsKey(key)) keys.add(key);
                else missing.add(aar.getFileName() + ": " + key);
            }
        }
        if (!missing.isEmpty()) {
            System.err.println("lib-r: warning: " + missing.size() + " symbols of AAR R.txt files are not in the app table (first: " + missing.get(0) + ")");
        }
        int files = 0;
        for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
            Map<String, List<String[]>> byType = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] p = table.get(key);
                byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(p);
            }
            StringBuilder sb = new StringBuilder("/* GENERATED by src/build/AndroidBuild.java lib-r from the app resource table. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, List<String[]>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                for (String[] p : t.getValue()) {
                    String value = p[3].trim();
                    if (p[0].equals("int[]")) value = "{ " + value.replaceAll("^\\{\\s*|\\s*\\}$", "") + " }";
                    sb.append("        public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path out = outDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
            files++;
        }
        System.out.println("lib-r: " + files + " library R classes -> " + outDir);
    }
}
