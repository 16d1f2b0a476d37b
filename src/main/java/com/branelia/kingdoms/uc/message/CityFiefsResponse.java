/*
 * No members of its own; decoding is inherited from FiefsResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class CityFiefsResponse extends FiefsResponse {
}
