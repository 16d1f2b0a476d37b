package com.branelia.kingdoms.uc.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.transport.Connection;
import com.branelia.kingdoms.uc.ui.guild.Page;

import java.net.InetAddress;
import java.net.UnknownHostException;

import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Application-wide state: the game controller (MainActivity, which is also the Android Context),
 * the screen metrics, the keys read from the data index, the session and the server clock.
 * MainActivity.onCreate calls setController(this); everything else reads it from here.
 * Joins: the first commit reached the controller as getController, getContext, getGame,
 * getActivity, getCurrentContext and getCurrentActivity too, and read the same state through
 * config.Config; those lines now read getInstance() and AppContext.
 */
public final class AppContext {
    private static GameController controller;
    /** The Android Context of the controller. */
    public static Context context;

    public static float density = 1f;
    /** Layout scale: screen width against the 320 dp the layouts are drawn for. */
    public static float scale = 1f;
    public static int densityDpi = DisplayMetrics.DENSITY_DEFAULT;
    public static int screenWidth;
    public static int screenHeight;
    public static Bitmap.Config imageConfig = Bitmap.Config.ARGB_8888;

    /** Set from the data index segment (CsvCache). */
    public static SecretKey aesKey;
    public static IvParameterSpec ivSpec;
    public static RSAPublicKey publicKey;
    public static byte[] checksum;
    public static String cachePrefix = "data";
    public static List<String> tableFiles = new ArrayList<String>();

    public static String statsAppId = "0";
    /** The chat voice server: the setting upload.server.url, else loopback at upload.server.port (default 7012). */
    public static String serverUrl = System.getProperty("upload.server.url",
            "http://localhost:" + Integer.getInteger("upload.server.port", 7012));
    public static int serverId;
    public static int currentServerId;
    public static int defaultChannel;
    public static int accountId;
    public static int userId;
    public static String sessionId = "";
    public static int countryId;
    /** The page a failed login brings back (ServerFacade.login); the login page sets itself here. */
    public static Page loginWindow;
    /** The officials this client knows; the login asks the server for the rest. */
    public static List<Integer> officialIds = new ArrayList<Integer>();
    /** Server clock minus the local clock, in milliseconds. */
    public static long serverTimeOffset;
    private static long loginTime;

    public static int refreshCode;
    /** -1 after a lost battle, for the guides' defeat tips (GuideManager clears battleResult); 0 before any. */
    public static int battleResult;
    public static int battleResultType;
    public static int taskFlagA;
    public static int taskFlagB;
    /**
     * The client config group (client_config.csv) of the game's switches, 1 on and 0 or no row
     * off: sub 1 the ladder (army type 15 rewards), 2 the extra bonus (building bonus type 9),
     * 3 hides the building bonus of type 4.
     */
    static final int SWITCHES = 1521;

    private AppContext() {
    }

    public static GameController getInstance() {
        return controller;
    }

    public static void setController(GameController c) {
        controller = c;
        context = c.getContext();
        loginTime = System.currentTimeMillis();
        updateMetrics(context.getResources().getDisplayMetrics());
    }

    public static void updateMetrics(DisplayMetrics dm) {
        density = dm.density;
        densityDpi = dm.densityDpi;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        scale = Math.min(dm.widthPixels, dm.heightPixels) / 320f;
    }

    /** The server the player picked: the connection goes to its host from now on. */
    public static void setServer(ServerInfo server) {
        serverId = currentServerId = server.getId();
        try {
            Connection.getInstance().setServerAddress(InetAddress.getByName(server.getHost()));
        } catch (UnknownHostException e) {
            // the address stays the one from the settings
        }
    }

    public static boolean isLadderOpen() {
        return CacheManager.clientConfigTable.getInt(SWITCHES, 1) == 1;
    }

    public static boolean isExtraBonusEnabled() {
        return CacheManager.clientConfigTable.getInt(SWITCHES, 2) == 1;
    }

    public static boolean isBonusHidden() {
        return CacheManager.clientConfigTable.getInt(SWITCHES, 3) == 1;
    }

    public static List<Integer> getOfficialIds() {
        return officialIds;
    }

    public static long getServerTimeMillis() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    /** Server time in seconds. */
    public static int currentTime() {
        return (int) (getServerTimeMillis() / 1000L);
    }

    public static long getLoginTime() {
        return loginTime;
    }

    /** The active network's type name, or "" when there is no connection. */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }
}
