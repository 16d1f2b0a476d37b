/*
 * Holds the server list parsed from raw bytes, keyed by server id. Loading tries the bytes already
 * held, then the primary store, then the backup, and stops at the first source that parses. After
 * a success, applyTable picks the default server, resets GameContext.castle and passes the server
 * to AppContext. If every source fails, the errors are swallowed and no server is set.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Castle;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.storage.AssetStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ServerListTable extends CsvCache
{
	private byte[] cachedBytes = null;

	private void loadTable()
	{
		// Entries are emptied first so servers missing from the new data do not survive a reload.
		if (entries == null)
		{
			entries = new HashMap<Object, Object>();
		}
		else
		{
			entries.clear();
		}

		if (cachedBytes != null)
		{
			try
			{
				parseLines(cachedBytes);
				applyTable();
				return;
			}
			catch (Exception ignored)
			{
			}
		}

		try
		{
			// 从主存储重新读取
			cachedBytes = fileStore.readPrimary();
			parseLines(cachedBytes);
			applyTable();
		}
		catch (Exception ignored)
		{
			try
			{
				// 主存储失败时改用备份
				cachedBytes = fileStore.readBackup();
				parseLines(cachedBytes);
				applyTable();
			}
			catch (Exception ignored2)
			{
			}
		}
	}

	private void applyTable()
	{
		List<ServerInfo> servers = getAll();
		ServerInfo defaultServer = null;

		// -1 means no stored selection; with none, or with a selected id not in the table, the
		// first server in descending order, the highest id, is used, and an empty table sets a
		// null server.
		int serverId = fileStore.getSelectedId();
		if (serverId != -1)
		{
			defaultServer = loadSegment(serverId);
		}

		if (defaultServer == null && !servers.isEmpty())
		{
			defaultServer = servers.get(0);
		}

		GameContext.castle = new Castle(0, "");
		AppContext.setServer(defaultServer);
	}

	public ServerInfo loadSegment(int id)
	{
		Object object = entries.containsKey(id) ? entries.get(id) : null;
		return (ServerInfo) object;
	}

	/**
	 * Needs at least one server; on an empty table get(0) throws IndexOutOfBoundsException.
	 */
	public synchronized ServerInfo getFirst()
	{
		return getAll().get(0);
	}

	public final void setData(byte[] data)
	{
		cachedBytes = data;
		loadTable();
	}

	public List<ServerInfo> getAll()
	{
		List<ServerInfo> result = new ArrayList<ServerInfo>();
		if (!entries.isEmpty())
		{
			result.addAll(entries.values());
		}
		Collections.sort(result, new ServerIdComparator());
		return result;
	}

	@Override
	public synchronized void load()
	{
		loadTable();
	}

	/**
	 * Only bytes that were set or read from a store are written to the file cache.
	 */
	public void saveBytes()
	{
		if (cachedBytes != null)
		{
			AppContext.getInstance().getFileCache().save(cachedBytes);
		}
	}

	@Override
	public Object keyOf(Object entity)
	{
		return ((ServerInfo) entity).getId();
	}

	@Override
	public Object parseRow(String line)
	{
		return ServerInfo.parse(line);
	}

	@Override
	public String fileName()
	{
		return AssetStore.SERVER_LIST;
	}
}
