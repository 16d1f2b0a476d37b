package com.branelia.kingdoms.uc.message;

/**
 * Marks the fief status reply; all parsing comes from ResultResponse.
 */
public final class FiefStatusResponse extends ResultResponse {
}
