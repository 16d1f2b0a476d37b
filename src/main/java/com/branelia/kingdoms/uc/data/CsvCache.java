/*
 * Base class for tables loaded from encrypted CSV files kept in the app's file store. load
 * resolves the subclass's fileName to a file id and then reads either that one file or each of its
 * listed segments. Every segment is decrypted, passed through Decoder and split into lines after a
 * header line. Each remaining line becomes an object through parseRow and is stored under keyOf in
 * the shared entries map, unless a subclass overrides putEntry to keep rows elsewhere. The file
 * with id 1 also carries key values that it stores in AppContext for decrypting.
 */
package com.branelia.kingdoms.uc.data;

import android.content.Context;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.app.FileIndex;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.storage.AssetStore;
import com.branelia.kingdoms.uc.util.ByteUtil;
import com.branelia.kingdoms.uc.util.CryptoUtil;
import com.branelia.kingdoms.uc.util.Decoder;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.spec.IvParameterSpec;

public abstract class CsvCache {

    /**
     * These are read from resources when the class is initialised, so AppContext must already have
     * an instance before any cache class is first touched; getEntry builds its error text from
     * them.
     */
    public static final String errorMsg = AppContext.getInstance().getStringById(R.string.FileCache_ERROR_MSG);

    public static final String errorMsgExt = AppContext.getInstance().getStringById(R.string.FileCache_ERROR_MSG_EXT);

    /**
     * One store is shared by every cache subclass, and it is fetched once at class initialisation.
     */
    protected static AssetStore fileStore = AppContext.getInstance().getFileCache();

    /**
     * This raw map goes from keyOf results to parsed rows. It stays null until load or putEntry
     * first runs, and hasEntry, getEntry and sortedKeys assume it is set.
     */
    protected HashMap entries;

    public abstract Object parseRow(String row);

    public abstract Object keyOf(Object entry);

    public abstract String fileName();

    /**
     * 计算公式：key = (((long)seg1) << 32) | seg2
     */
    protected static long packKey(int seg1, int seg2) {
        // Example: packKey(1, 2) gives 4294967296 + 2 = 4294967298. seg2 is widened with sign
        // extension, so packKey(1, -1) gives -1.
        return (((long) seg1) << 32) | seg2;
    }

    public static String segmentFileName(int segId) {
        // Joins AppContext.cachePrefix and the id with an underscore, so a prefix P and id 7 give
        // P_7.
        return new StringBuilder(String.valueOf(AppContext.cachePrefix)).append("_").append(
                segId).toString();
    }

    protected final void parseLines(byte[] decPlain) throws IOException {
        // The whole decrypted buffer is read as UTF-8 text, one line at a time.
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(decPlain), "UTF-8"));
        reader.readLine(); // 忽略首部
        String line = null;
        while ((line = reader.readLine()) != null) {
            // Blank lines, such as a trailing empty line, are skipped rather than handed to
            // parseRow.
            if (TextUtil2.isBlank(line))
                continue;
            addRow(line);
        }
    }

    protected void addRow(String line) {
        Object obj = parseRow(line);
        putEntry(obj);
    }

    public synchronized void load() throws GameException {
        // A fresh map is made on every call, so a reload discards earlier rows instead of merging
        // with them.
        entries = new HashMap();
        int fileId = FileIndex.resolveFileId(fileName());
        // 0 means FileIndex does not know fileName(), and the load stops before any file is read.
        if (fileId == 0)
            throw new GameException(AppContext.getInstance().getStringById(R.string.FileCache_init));
        //分段文件逐段读取
        if (FileIndex.segmentMap.containsKey(fileId)) {
            // Segments are read in the listed order into the same map, so a key repeated in a
            // later segment replaces the earlier row.
            for (Integer segmentId : FileIndex.segmentMap.get(fileId))
                loadSegment(segmentId.intValue());
        } else {
            loadSegment(fileId);
        }
    }


    private void loadSegment(int fileId) throws GameException {
        try {
            byte[] cryptKey = null;
            byte[] ciphertext = fileStore.readBytes(segmentFileName(fileId));
            // 初始文件时取出密钥
            if (fileId == 1) {
                // The id-1 file is a run of records, each a 4-byte tag, a 4-byte length, then that
                // many bytes. For example, tag 0 with length 16 is followed by 16 data bytes, and
                // pos advances by 24.
                int pos = 0;
                while (pos < ciphertext.length) {
                    int tag = ByteUtil.readInt(ciphertext, pos);
                    pos += 4;
                    int len = ByteUtil.readInt(ciphertext, pos);
                    pos += 4;
                    byte[] bytes = ByteUtil.readBytes(ciphertext, pos, len);
                    pos += len;
                    switch (tag) {
                        // Tag 0 holds this file's own encrypted table; tags 1 to 4 set shared
                        // values in AppContext, and any other tag is read and skipped.
                        case 0:
                            cryptKey = bytes;
                            break;
                        case 1:
                            AppContext.aesKey = CryptoUtil.createAesKey(bytes);
                            break;
                        case 2:
                            AppContext.ivSpec = new IvParameterSpec(bytes);
                            break;
                        case 3:
                            AppContext.publicKey = (RSAPublicKey) KeyFactory
                                    .getInstance("RSA").generatePublic(
                                            new X509EncodedKeySpec(bytes));
                            break;
                        case 4:
                            AppContext.checksum = bytes;
                            break;
                    }
                }
            } else {
                // Other files have no record header: their whole content is the encrypted table.
                cryptKey = ciphertext;
            }
            // Every file is decrypted with the AES key and IV held in AppContext, which the id-1
            // branch sets. The order is fixed: decrypt, then Decoder.decode, then parse.
            byte[] plain = CryptoUtil.decrypt(cryptKey, AppContext.aesKey, AppContext.ivSpec);
            plain = Decoder.decode(plain);
            parseLines(plain);
        } catch (Exception e) {
            // Any failure, from reading the file to a bad row, deletes the stored file for this id
            // and reports the id in a GameException without attaching the cause. Rows added before
            // the failure remain in entries.
            Context ctx = AppContext.getInstance().getContext();
            ctx.deleteFile(segmentFileName(fileId));
            throw new GameException(TextUtil2.format(AppContext.getInstance()
                    .getStringById(R.string.FileCache_doInit_2), new String[]{String.valueOf(fileId)}));
        }
    }

    protected void putEntry(Object obj) {
        // The map is created lazily so rows can be added even when load has not set it up.
        if (entries == null) {
            entries = new HashMap();
        }
        Object key = keyOf(obj);
        // A duplicate key replaces the earlier entry.
        entries.put(key, obj);
    }

    public Object getEntry(Object key) throws GameException {
        // The message joins fileName, errorMsg, the key, a comma and errorMsgExt in that order.
        if (!entries.containsKey(key))
            throw new GameException(fileName() + errorMsg + key + "," + errorMsgExt);
        return entries.get(key);
    }

    public final boolean hasEntry(Object key) {
        return entries.containsKey(key);
    }

    public final Object[] sortedKeys() {
        // Keys are sorted by natural order, so all keys must be mutually Comparable, for example
        // all Integer; mixed key types make Arrays.sort throw ClassCastException.
        Object[] keys = entries.keySet().toArray();
        Arrays.sort(keys);
        return keys;
    }

}
