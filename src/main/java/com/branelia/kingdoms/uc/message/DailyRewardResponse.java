/*
 * An empty subclass; parsing comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class DailyRewardResponse extends ResultResponse {
}
