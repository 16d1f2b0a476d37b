// Stand-in for the UC channel SDK (cn.uc.gamesdk, not on Maven Central): the listener the SDK
// answers through.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int code, T data);
}
