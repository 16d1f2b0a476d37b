/*
 * Reply to a fief attack; ResultResponse, which it extends unchanged, parses it.
 */
package com.branelia.kingdoms.uc.message;

public final class AttackFiefResponse extends ResultResponse {
}
