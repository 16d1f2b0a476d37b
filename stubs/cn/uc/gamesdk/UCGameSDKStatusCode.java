// Stand-in for the UC channel SDK (cn.uc.gamesdk): the status codes its listeners receive.
package cn.uc.gamesdk;

public final class UCGameSDKStatusCode {
    public static final int SUCCESS = 0;
    public static final int FAIL = -2;
    public static final int NO_LOGIN = -11;
    public static final int LOGIN_EXIT = -600;
    public static final int PAY_USER_EXIT = -500;
    public static final int SDK_EXIT = -702;
    public static final int SDK_EXIT_CONTINUE = -703;

    private UCGameSDKStatusCode() {
    }
}
