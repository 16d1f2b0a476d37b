/*
 * Reply to the fief list request; FiefsResponse parses its fiefs.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefListResponse extends FiefsResponse {
}
