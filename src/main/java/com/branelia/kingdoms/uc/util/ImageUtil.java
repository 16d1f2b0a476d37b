package com.branelia.kingdoms.uc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Image helpers behind the controller's bitmap cache: images the game downloads lie in the app's
 * files directory; scaled copies are kept as PNG files in the cache directory under their key.
 */
public final class ImageUtil {
    private static final Map<View, Drawable> released = new WeakHashMap<View, Drawable>();

    private ImageUtil() {
    }

    static final String[] DIFFICULTIES = { "普通", "困难", "噩梦", "地狱" };

    /** A campaign stage's difficulty by its index in the campaign (the last name past the end). */
    public static String getDifficulty(com.branelia.kingdoms.uc.entity.Stage stage) {
        return "难度：" + DIFFICULTIES[Math.min(stage.index, DIFFICULTIES.length - 1)];
    }

    /** Digits as "#prefixN#" image tokens: {1, 2} with "num" gives "#num1##num2#". */
    public static String toImageText(int[] digits, String prefix) {
        StringBuilder sb = new StringBuilder();
        for (int d : digits)
            sb.append('#').append(prefix).append(d).append('#');
        return sb.toString();
    }

    public static Drawable loadDrawable(int resId) {
        return AppContext.getInstance().getDrawableById(resId);
    }

    public static Drawable loadDrawable(String name) {
        return AppContext.getInstance().loadDrawable(name);
    }

    /** Drops a view's background to free its bitmap; restore puts it back. */
    public static void release(View v) {
        if (v != null && v.getBackground() != null) {
            released.put(v, v.getBackground());
            v.setBackground(null);
        }
    }

    public static void restore(View v) {
        Drawable d = v == null ? null : released.remove(v);
        if (d != null)
            v.setBackground(d);
    }

    public static BitmapFactory.Options getOptions(String name, boolean scaled) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = scaled;
        opts.inPreferredConfig = name != null && name.endsWith(".jpg") ? Bitmap.Config.RGB_565
                : AppContext.imageConfig;
        return opts;
    }

    /** A downloaded image, or null. */
    public static Bitmap readFile(String name) {
        File f = new File(AppContext.context.getFilesDir(), name);
        return f.exists() ? BitmapFactory.decodeFile(f.getPath(), getOptions(name, false)) : null;
    }

    /** The key of an image scaled to the screen. */
    public static String getKey(String name) {
        return name + "@" + AppContext.scale;
    }

    /** The key of an image scaled to width and height percent. */
    public static String getScaledKey(String name, int width, int height) {
        return name + "@" + width + "x" + height;
    }

    /** A scaled copy kept under key, or null. */
    public static Bitmap readCached(String key) {
        File f = cacheFile(key);
        return f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
    }

    /** The image scaled to the screen (AppContext.scale), kept under getKey(name). */
    public static Bitmap transform(Bitmap bitmap, String name) {
        return resize(bitmap, AppContext.scale, AppContext.scale, getKey(name));
    }

    /** The image scaled to width and height percent, kept under getScaledKey. */
    public static Bitmap scale(Bitmap bitmap, String name, float width, float height) {
        return resize(bitmap, width / 100f, height / 100f,
                getScaledKey(name, (int) width, (int) height));
    }

    private static Bitmap resize(Bitmap bitmap, float sx, float sy, String key) {
        if (bitmap == null)
            return null;
        int w = Math.max(1, Math.round(bitmap.getWidth() * sx));
        int h = Math.max(1, Math.round(bitmap.getHeight() * sy));
        Bitmap result = Bitmap.createScaledBitmap(bitmap, w, h, true);
        try (FileOutputStream out = new FileOutputStream(cacheFile(key))) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The copy is only a cache: without it the image is scaled again next time.
        }
        return result;
    }

    private static File cacheFile(String key) {
        return new File(AppContext.context.getCacheDir(), key.replace('/', '_'));
    }
}
