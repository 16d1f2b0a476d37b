package com.branelia.kingdoms.uc.message;

/**
 * Marks the fief transfer reply; all parsing comes from ResultResponse.
 */
public final class FiefTransferResponse extends ResultResponse {
}
