/*
 * Reply to an appointment; ResultResponse, which it extends unchanged, parses it.
 */
package com.branelia.kingdoms.uc.message;

public final class AppointResponse extends ResultResponse {
}
