package com.branelia.kingdoms.uc.message;

/**
 * Marks the fief defense reply; all parsing comes from ResultResponse.
 */
public final class FiefDefenseResponse extends ResultResponse {
}
