/*
 * Declares no members; ResultResponse does all the work.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefActionResponse extends ResultResponse {
}
