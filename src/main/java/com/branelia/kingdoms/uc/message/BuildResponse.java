package com.branelia.kingdoms.uc.message;

/**
 * Reply to a build; ResultResponse, which it extends unchanged, parses it.
 */
public final class BuildResponse extends ResultResponse {
}
