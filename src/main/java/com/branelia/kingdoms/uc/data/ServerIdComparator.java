/*
 * Orders servers by descending id, so ids 3 and 7 sort as 7, 3.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ServerInfo;

import java.util.Comparator;

final class ServerIdComparator implements Comparator<ServerInfo>
{
	@Override
	public int compare(ServerInfo o1, ServerInfo o2)
	{
		return o2.getId() - o1.getId();
	}
}
