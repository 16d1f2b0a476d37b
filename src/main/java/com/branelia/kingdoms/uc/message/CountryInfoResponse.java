/*
 * Adds no members, so this reply is decoded entirely by ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class CountryInfoResponse extends ResultResponse {
}
