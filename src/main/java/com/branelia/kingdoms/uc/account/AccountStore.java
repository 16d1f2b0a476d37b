package com.branelia.kingdoms.uc.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Account;

/**
 * The account signed in on this device (user id and password), kept in shared preferences so the
 * next start logs in with it. A device that never signed in reads user id 0 and no password.
 */
public final class AccountStore {
    private static final String PREFS = "account";

    private final int userId;

    private AccountStore(int userId) {
        this.userId = userId;
    }

    /** The store of the signed-in user; the stored account becomes that user's. */
    public static AccountStore open(int userId) {
        prefs().edit().putInt("userId", userId).apply();
        return new AccountStore(userId);
    }

    public int getUserId() {
        return userId;
    }

    public static Account load() {
        SharedPreferences sp = prefs();
        return new Account(sp.getInt("userId", 0), sp.getString("password", null));
    }

    public static void save(Account account) {
        SharedPreferences.Editor editor = prefs().edit().putInt("userId", account.getUserId());
        editor.putInt("serverId", AppContext.serverId);
        // A stored password is kept when the account carries none.
        if (account.getPassword() != null && account.getPassword().length() > 0)
            editor.putString("password", account.getPassword());
        editor.apply();
    }

    /** The stored account when it was signed in on that server, else null. */
    public static Account findByServer(int serverId) {
        return prefs().getInt("serverId", -1) == serverId ? load() : null;
    }

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getContext().getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
    }
}
