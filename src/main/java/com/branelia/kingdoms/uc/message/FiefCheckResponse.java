/*
 * An empty subclass; decoding comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class FiefCheckResponse extends ResultResponse {
}
