/*
 * No members; everything is inherited from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefCodeResponse extends ResultResponse {
}
