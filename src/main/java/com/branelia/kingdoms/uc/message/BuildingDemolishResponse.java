package com.branelia.kingdoms.uc.message;

/**
 * Reply to a demolition; ResultResponse, which it extends unchanged, parses it.
 */
public final class BuildingDemolishResponse extends ResultResponse {
}
