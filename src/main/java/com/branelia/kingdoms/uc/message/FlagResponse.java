package com.branelia.kingdoms.uc.message;

/**
 * Marks the flag reply; all parsing comes from ResultResponse.
 */
public final class FlagResponse extends ResultResponse {
}
