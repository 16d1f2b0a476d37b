/*
 * Declares nothing; fields and parsing are inherited from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class ComplaintResponse extends ResultResponse {
}
