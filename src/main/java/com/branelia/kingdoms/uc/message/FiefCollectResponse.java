/*
 * Marks the fief collect reply; all parsing comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefCollectResponse extends ResultResponse {
}
