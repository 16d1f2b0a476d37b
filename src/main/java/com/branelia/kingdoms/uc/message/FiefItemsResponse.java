/*
 * Marks the fief items reply; all parsing comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefItemsResponse extends ResultResponse {
}
