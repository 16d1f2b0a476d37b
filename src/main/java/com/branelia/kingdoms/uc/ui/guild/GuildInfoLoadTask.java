/*
 * Fills a GuildInfo page's fields in work() and reads the guild honor rank when none is cached.
 * onSuccess then runs updateStatus and open on the page, and getFailMsg does the same if some
 * guild data is already held.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.HonorRankResp;
import com.branelia.kingdoms.uc.protocol.RankType;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class GuildInfoLoadTask extends BackgroundTask {
	final GuildInfo owner;
	HonorRankResp result;

	GuildInfoLoadTask(GuildInfo owner) {
		this.owner = owner;
	}

	@Override
	protected String getLoadingText() {
		return "正在加载数据!";
	}

	@Override
	protected String getFailMsg() {
		// A failed load still opens the page with whatever guild an earlier run left.
		if (owner.myGuild != null || owner.viewedGuild != null) {
			owner.updateStatus();
			owner.open();
		}
		return "获取数据失败";
	}

	@Override
	protected void work() throws GameException {
		// Own guild: its info and leader load once, and the leader is also stored in
		// GameState.guildLeader for refresh in statuses 2 to 4.
		if (GameState.guildState.getGuildId() == owner.guildId) {
			if (owner.myGuild == null) {
				GameState.guildState.setNeedRefresh(true);
				owner.myGuild = GameState.guildState.loadGuildInfo();
				owner.leader = CacheManager.userCache
						.getUser(owner.myGuild.getGuild().getLeaderId());
				GameState.guildLeader = owner.leader;
			}
		} else {
			if (owner.viewedGuild == null) {
				owner.viewedGuild = ServerFacade.getInstance().getGuildInfo(
						owner.guildId);
				owner.leader = CacheManager.userCache.getUser(owner.viewedGuild
						.getGuild().getLeaderId());
			}
		}
		
		//加载公会排名
		if (GameState.guildState.getHonor() == 0) {
			// Honor 0 counts as not loaded. The rank query runs for any guildId, but its value is
			// stored only when that id is the player's guild, so viewing guild 7 while in guild 5
			// leaves honor at 0.
			ListData listData = new ListData();
			result = ServerFacade.getInstance().queryRank(
					RankType.HONOR_RANK_GUILD, listData, owner.guildId);
			if(result != null && result.hasInfo()
					&& GameState.guildState.getGuildId() == owner.guildId) {
				long prestige = result.getInfo().getValue();
				GameState.guildState.setHonor(prestige);
			}
		}
	}

	@Override
	protected void onSuccess() {
		owner.updateStatus();
		owner.open();
	}
}
