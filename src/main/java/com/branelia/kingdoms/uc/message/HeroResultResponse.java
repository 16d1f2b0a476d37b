package com.branelia.kingdoms.uc.message;

/** The reply to a hero decomposition, rebirth or inheritance: the action's result. */
public final class HeroResultResponse extends ResultResponse {
}
