/*
 * Reads a comma-separated list of item ids from a text field and checks its form. It then closes
 * and, in a background task, sends the ids to the server for the chosen member on
 * AppContext.serverId, alerting when done.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Donates items to a guild member: the item ids typed in (comma separated) go to the member on
 * this server (ServerFacade.giftItems).
 */
public final class DonateDialog extends BaseDialog {
	/**
	 * Read by GiftTask both for the id it sends and for the name in the success alert.
	 */
	private final ArmyInfo member;

	public DonateDialog(ArmyInfo member, CityData guild) {
		super("向" + member.getName() + "捐献", 0);
		this.member = member;
		((EditText) contentView).setHint("道具ID，以逗号分隔");
		setButton(0, "捐献", new View.OnClickListener() {
			public void onClick(View v) {
				String ids = ((EditText) contentView).getText().toString().trim();
				// Only digits separated by single commas pass: 12,34 passes, while 12, 34 or
				// 12,,34 or an empty field alert and keep the dialog open.
				if (!ids.matches("\\d+(,\\d+)*")) {
					controller.alert("请输入道具ID");
					return;
				}
				dismiss();
				new GiftTask(ids).start();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new EditText(controller.getContext());
	}

	private final class GiftTask extends BackgroundTask {
		private final String ids;

		GiftTask(String ids) {
			this.ids = ids;
		}

		protected String getFailMsg() {
			return "捐献失败";
		}

		protected void work() throws GameException {
			// The ids go as the checked string; they are not split here.
			ServerFacade.getInstance().giftItems(member.getId().intValue(), AppContext.serverId, ids);
		}

		protected void onSuccess() {
			gameContext.alert("已向" + member.getName() + "捐献");
		}
	}
}
