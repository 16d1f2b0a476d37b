package com.branelia.kingdoms.uc.exception;

/**
 * A failure the player is told about: a server error status (with its code), a broken
 * connection (with its cause), or bad local game data.
 */
public class GameException extends Exception {
    private int code;

    public GameException(String message) {
        super(message);
    }

    public GameException(int code, String message) {
        super(message);
        this.code = code;
    }

    public GameException(String message, Throwable cause) {
        super(message, cause);
    }

    public final int getCode() {
        return this.code;
    }
}
