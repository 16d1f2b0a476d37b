/*
 * Marks the fief groups reply; all parsing comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefGroupsResponse extends ResultResponse {
}
