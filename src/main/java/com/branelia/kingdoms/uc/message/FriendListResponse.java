package com.branelia.kingdoms.uc.message;

/**
 * Marks the friend list reply; all parsing comes from ResultResponse.
 */
public final class FriendListResponse extends ResultResponse {
}
