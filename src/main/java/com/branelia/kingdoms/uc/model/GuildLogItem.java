package com.branelia.kingdoms.uc.model;

/**
 * A guild log line as the log page shows it (GuildLogAdapter): its text and the user whose avatar
 * it shows and whose page a tap opens (target type 0: nobody to open). GuildLogInfo, the log entry
 * the server sends, is one.
 */
public abstract class GuildLogItem {
	public abstract int getTarget();

	public abstract int getTargetType();

	public abstract String getText();
}
