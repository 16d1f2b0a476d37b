/*
 * Loads a player by id on a background task and only then opens a page with that player's title,
 * level, VIP level, guild and signature. open(int) stores the id and fetches the player through
 * CacheManager.loadUsers; when the player has a family, it also fetches the family from
 * familyCache. onSuccess then either alerts or opens the page. initView and refresh both read
 * player, so they depend on open(int) having found one, and the 家族 button hands the loaded player
 * and family to GuildPanel.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.Collections;
import java.util.List;

/** Another player: name, title, level, VIP, guild and signature, loaded by id. */
public final class PlayerPage extends BasePage {
	private int playerId;
	private ArmyInfo player;
	private FamilyInfo family;
	private TextView text;

	public void open(int playerId) {
		this.playerId = playerId;
		new BackgroundTask() {
			protected String getFailMsg() {
				return "获取玩家信息失败";
			}

			protected void work() throws GameException {
				List users = CacheManager.loadUsers(Collections.singletonList(Integer.valueOf(PlayerPage.this.playerId)));
				// An empty result leaves player null, and onSuccess reports that as 该玩家不存在 instead
				// of opening the page.
				player = users.isEmpty() ? null : (ArmyInfo) users.get(0);
				// the guild its 家族 shows (GuildPanel: its name and level)
				if (player != null && player.hasFamily())
					family = CacheManager.familyCache.getFamily(player.getFamilyId().intValue());
			}

			protected void onSuccess() {
				if (player == null)
					controller.alert("该玩家不存在");
				else
					open();
			}
		}.start();
	}

	@Override
	protected void initView() {
		setTitle(player.getDisplayName());
		text = new TextView(context);
		contentView.addView(text);
		if (player.hasFamily())
			setBottomButton("家族", new View.OnClickListener() {
				public void onClick(View v) {
					new GuildPanel(player, family).show();
				}
			});
	}

	@Override
	public void refresh() {
		if (content != null) {
			StringBuilder sb = new StringBuilder();
			if (player.getTitle() != null)
				sb.append(player.getTitle()).append(' ');
			sb.append("LV").append(player.getLevel());
			// The VIP part is added only when the level is above zero.
			if (player.getVipLevel() > 0)
				sb.append("  VIP").append(player.getVipLevel());
			if (player.hasGuild())
				sb.append("<br/>家族: ").append(player.getGuild());
			if (player.getSignature() != null)
				sb.append("<br/>").append(player.getSignature());
			ViewUtil.setRichText(text, sb.toString());
		}
		super.refresh();
	}
}
