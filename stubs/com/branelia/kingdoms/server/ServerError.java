// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

/** A refused request: answered as a frame with status code and the message as its body. */
public final class ServerError extends Exception {
    private final int code;

    public ServerError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
