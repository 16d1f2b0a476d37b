package com.branelia.kingdoms.uc.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.branelia.kingdoms.uc.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's files: a file saved in the app's files directory wins over the one shipped in the
 * assets (data segments, their index, the server list). The server list's primary copy is the
 * saved one, its backup the shipped one.
 */
public final class AssetStore {
    public static final String SERVER_LIST = "ss_v2";

    private static final String PREFS = "file_store";

    private final Context context;
    private Bitmap heroBitmap;

    public AssetStore(Context context) {
        this.context = context;
    }

    public byte[] readBytes(String name) throws IOException {
        File file = getFile(name);
        return readAll(file.exists() ? new FileInputStream(file) : context.getAssets().open(name));
    }

    public byte[] readPrimary() throws IOException {
        return readAll(new FileInputStream(getFile(SERVER_LIST)));
    }

    public byte[] readBackup() throws IOException {
        return readAll(context.getAssets().open(SERVER_LIST));
    }

    /** Saves the server list as the primary copy; a failure keeps the old one. */
    public void save(byte[] data) {
        File tmp = getFile(SERVER_LIST + ".tmp");
        try {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(data);
                out.getFD().sync();
            } finally {
                out.close();
            }
            if (!tmp.renameTo(getFile(SERVER_LIST)))
                tmp.delete();
        } catch (IOException ignored) {
            tmp.delete();
        }
    }

    /** The server the player chose last, or -1. */
    public int getSelectedId() {
        return prefs().getInt("server_id", -1);
    }

    public long getLastResetTime() {
        return prefs().getLong("reset_time", 0L);
    }

    public void saveResetTime() {
        prefs().edit().putLong("reset_time", System.currentTimeMillis()).apply();
    }

    public File getFile(String name) {
        return new File(context.getFilesDir(), name);
    }

    public String getPath(String name) {
        return getFile(name).getAbsolutePath();
    }

    /**
     * The guide's hero picture (HeroGuildStep), decoded once and kept until the guide recycles it.
     */
    public Bitmap getHeroBitmap() {
        if (heroBitmap == null || heroBitmap.isRecycled())
            heroBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guide_hero);
        return heroBitmap;
    }

    /** A voice clip's bytes (its key, as GuildChatData.getFileName names it), null when not stored. */
    public byte[] getVoice(String key) {
        try {
            return readAll(new FileInputStream(getFile(key)));
        } catch (IOException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
