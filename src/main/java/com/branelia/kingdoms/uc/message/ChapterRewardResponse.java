/*
 * An empty subclass; all behaviour comes from ResultResponse.
 */
package com.branelia.kingdoms.uc.message;

public final class ChapterRewardResponse extends ResultResponse {
}
