/*
 * Fetches one camp's info from the server in a background task and opens the page only after the
 * fetch succeeds. On refresh, it renders the camp's message and item lines as rich text in a
 * single TextView.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** A camp (country): what the server tells of it; open() shows the player's own. */
public final class CampPage extends BasePage {
	private int campId;
	private AttrFormatter info;
	private TextView text;

	@Override
	public void open() {
		// Narrows the player's country to short to reach the overload below, so the player's own
		// camp is fetched before anything is shown.
		open((short) GameState.playerData.getCountry());
	}

	public void open(short campId) {
		this.campId = campId;
		new BackgroundTask() {
			protected String getFailMsg() {
				return "获取阵营信息失败";
			}

			protected void work() throws GameException {
				info = ServerFacade.getInstance().getCountryInfo(CampPage.this.campId).getResult();
			}

			protected void onSuccess() {
				// Calls BasePage's open directly, because this class's no-argument open() would
				// start another fetch for the player's camp instead of showing this one.
				CampPage.super.open();
			}
		}.start();
	}

	@Override
	protected void initView() {
		setTitle("阵营");
		text = new TextView(context);
		contentView.addView(text);
	}

	@Override
	public void refresh() {
		// Until the view is built and the fetch has filled info, only the base refresh runs.
		if (content != null && info != null) {
			// A message "A" with items x and y gives "A<br/>x<br/>y"; a null message starts the
			// text empty.
			StringBuilder sb = new StringBuilder(info.getMsg() == null ? "" : info.getMsg());
			for (Object line : info.getItems())
				sb.append("<br/>").append(line);
			ViewUtil.setRichText(text, sb.toString());
		}
		super.refresh();
	}
}
