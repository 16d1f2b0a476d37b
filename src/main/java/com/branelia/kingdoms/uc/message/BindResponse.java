package com.branelia.kingdoms.uc.message;

/**
 * Reply to a bind; ResultResponse, which it extends unchanged, parses it.
 */
public final class BindResponse extends ResultResponse {
}
