/*
 * No members; decoding is inherited from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class DispatchTroopsResponse extends ResultResponse {
}
