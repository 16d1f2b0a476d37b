package com.branelia.kingdoms.uc.message;

/**
 * Reply to a building action; ResultResponse, which it extends unchanged, parses it.
 */
public final class BuildingActionResponse extends ResultResponse {
}
