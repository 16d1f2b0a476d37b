package com.branelia.kingdoms.uc.data;

/**
 * Hands out increasing ids (1, 2, 3...) for the requests that need their own sequence number.
 */
public final class IdSource {
    private int last;

    public synchronized int nextId() {
        return ++last;
    }
}
