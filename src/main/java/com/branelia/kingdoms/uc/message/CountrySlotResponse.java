/*
 * No members of its own; everything comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class CountrySlotResponse extends ResultResponse {
}
