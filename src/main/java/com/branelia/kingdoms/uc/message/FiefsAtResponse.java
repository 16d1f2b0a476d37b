package com.branelia.kingdoms.uc.message;

/**
 * Reply that lists fiefs at positions; FiefsResponse parses the list.
 */
public final class FiefsAtResponse extends FiefsResponse {
}
