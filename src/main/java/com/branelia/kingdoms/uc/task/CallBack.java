package com.branelia.kingdoms.uc.task;

/** The guild button's action (GuildPage): enter one's guild or browse the guilds. */
public interface CallBack {
	void execute();
}
