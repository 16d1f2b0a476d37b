/*
 * An empty subclass; everything comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class CityItemsResponse extends ResultResponse {
}
