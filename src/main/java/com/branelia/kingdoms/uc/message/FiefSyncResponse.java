package com.branelia.kingdoms.uc.message;

/**
 * Marks the fief sync reply; all parsing comes from ResultResponse.
 */
public final class FiefSyncResponse extends ResultResponse {
}
