/*
 * Marks the fief kids reply; all parsing comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefKidsResponse extends ResultResponse {
}
