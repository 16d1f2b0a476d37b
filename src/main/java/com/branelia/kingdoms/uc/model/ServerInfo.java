package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * One entry of the server list: id, name, sequence label, state icon, whether it is new, and the
 * address it listens on.
 */
public final class ServerInfo {
	private int	id;
	private String	name;
	private String	seq;
	private int	state;
	private boolean	isNew;
	private String	host;
	private int	port;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSeq() {
		return seq;
	}

	/** The state's icon, as the server list's row shows it: drawable server_state<N> (1: open). */
	public String getState() {
		return "server_state" + state;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Columns: id, name, seq, state, isNew, host, port.
	 */
	public static ServerInfo parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ServerInfo ret = new ServerInfo();
		ret.id = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		ret.seq = TextUtil2.readString(sb);
		ret.state = TextUtil2.readInt(sb);
		ret.isNew = TextUtil2.readInt(sb) == 1;
		ret.host = TextUtil2.readString(sb);
		ret.port = TextUtil2.readInt(sb);
		return ret;
	}

	public boolean isNew() {
		return isNew;
	}
}
