package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.MissionInfo;

/**
 * The kind of sync a mission answers: the type and status asked for.
 */
public final class MissionDetail {
	private int	type;
	private int	status;

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public static MissionDetail fromProto(MissionInfo p) {
		MissionDetail ret = new MissionDetail();
		ret.type = p.getType();
		ret.status = p.getStatus();
		return ret;
	}
}
