package com.branelia.kingdoms.uc.data;

/**
 * Marks that a full sync has been applied (GameState.applyFullSync creates it).
 */
public final class SyncStore {
}
