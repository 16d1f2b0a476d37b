/*
 * Reply to an auto-mode switch; ResultResponse, which it extends unchanged, parses it.
 */
package com.branelia.kingdoms.uc.message;

public final class AutoModeResponse extends ResultResponse {
}
