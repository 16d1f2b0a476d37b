import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Build step (generate-sources, before aapt): turns the plain CSV tables of src/main/tables into
 * the data files the client reads (data.CsvCache), written with the other assets into the assets
 * directory that aapt packages.
 * - data_index: one line per table, "file name,file id[,segment id...]".
 * - data_1: client_config.csv, the first table loaded; tagged records (4-byte tag, 4-byte length,
 *   bytes): 1 AES key, 2 IV, 0 the table's ciphertext.
 * - data_N: every other table (or each of its segments, SEGMENT_ROWS rows with the header): the
 *   CSV text deflated, then AES-CBC encrypted with that key and IV.
 * - ss_v2 (from ss_v2.csv): the server list, plain CSV.
 * Usage: java TableMaker.java <tables dir> <assets source dir> <assets out dir>
 */
public final class TableMaker {
    static final String FIRST = "client_config.csv";
    static final String SERVER_LIST = "ss_v2.csv";
    static final int SEGMENT_ROWS = 8;

    public static void main(String[] args) throws Exception {
        Path tables = Paths.get(args[0]), assets = Paths.get(args[1]), out = Paths.get(args[2]);
        Files.createDirectories(out);
        if (Files.isDirectory(assets)) {
            try (Stream<Path> s = Files.list(assets)) {
                for (Path p : (Iterable<Path>) s::iterator)
                    Files.copy(p, out.resolve(p.getFileName().toString()),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<String> names = new ArrayList<>();
        try (Stream<Path> s = Files.list(tables)) {
            s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".csv")).sorted()
                    .forEach(names::add);
        }
        names.remove(SERVER_LIST);
        names.remove(FIRST);
        names.add(0, FIRST);

        SecureRandom random = new SecureRandom();
        byte[] key = new byte[16], iv = new byte[16];
        random.nextBytes(key);
        random.nextBytes(iv);

        StringBuilder index = new StringBuilder();
        int nextSegment = names.size() + 1;
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            int fileId = i + 1;
            List<String> lines = Files.readAllLines(tables.resolve(name), StandardCharsets.UTF_8);
            String header = lines.isEmpty() ? "" : lines.get(0);
            List<String> rows = lines.isEmpty() ? List.of() : lines.subList(1, lines.size());
            index.append(name).append(',').append(fileId);
            if (fileId == 1 || rows.size() <= SEGMENT_ROWS) {
                byte[] cipher = encrypt(String.join("\n", lines) + "\n", key, iv);
                byte[] file = fileId == 1 ? tagged(key, iv, cipher) : cipher;
                Files.write(out.resolve("data_" + fileId), file);
            } else {
                for (int from = 0; from < rows.size(); from += SEGMENT_ROWS) {
                    int segId = from == 0 ? fileId : nextSegment++;
                    List<String> part = new ArrayList<>();
                    part.add(header);
                    part.addAll(rows.subList(from, Math.min(rows.size(), from + SEGMENT_ROWS)));
                    Files.write(out.resolve("data_" + segId), encrypt(String.join("\n", part) + "\n", key, iv));
                    index.append(',').append(segId);
                }
            }
            index.append('\n');
        }
        Files.write(out.resolve("data_index"), index.toString().getBytes(StandardCharsets.UTF_8));
        Path servers = tables.resolve(SERVER_LIST);
        if (Files.exists(servers))
            Files.copy(servers, out.resolve("ss_v2"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.out.println("tables: " + names.size() + " -> " + out);
    }

    static byte[] encrypt(String text, byte[] key, byte[] iv) throws Exception {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed, new Deflater(Deflater.BEST_COMPRESSION))) {
            z.write(text.getBytes(StandardCharsets.UTF_8));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(packed.toByteArray());
    }

    static byte[] tagged(byte[] key, byte[] iv, byte[] cipher) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object[] rec : new Object[][] { { 1, key }, { 2, iv }, { 0, cipher } }) {
            byte[] b = (byte[]) rec[1];
            out.writeInt((Integer) rec[0]);
            out.writeInt(b.length);
            out.write(b);
        }
        return bytes.toByteArray();
    }
}
