/*
 * Declares no members, so all fields and all parsing of this reply come from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class BuildingOrderResponse extends ResultResponse {
}
