package com.branelia.kingdoms.uc.message;

/**
 * Reply that lists fiefs by id; FiefsResponse parses the list.
 */
public final class FiefsByIdResponse extends FiefsResponse {
}
