/*
 * An empty subclass of ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class ExchangeResponse extends ResultResponse {
}
