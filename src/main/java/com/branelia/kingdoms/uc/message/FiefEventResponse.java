/*
 * Marks the fief event reply; all parsing comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefEventResponse extends ResultResponse {
}
