/*
 * No members of its own; decoding and fields come from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class CardStateResponse extends ResultResponse {
}
