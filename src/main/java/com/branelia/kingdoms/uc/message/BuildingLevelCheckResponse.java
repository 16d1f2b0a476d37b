package com.branelia.kingdoms.uc.message;

/**
 * Reply to a level check; ResultResponse, which it extends unchanged, parses it.
 */
public final class BuildingLevelCheckResponse extends ResultResponse {
}
