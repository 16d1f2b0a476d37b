package com.branelia.kingdoms.uc.message;

/**
 * Reply to a level claim; ResultResponse, which it extends unchanged, parses it.
 */
public final class BuildingLevelClaimResponse extends ResultResponse {
}
