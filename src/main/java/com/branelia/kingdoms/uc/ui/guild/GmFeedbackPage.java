/*
 * Shows a caller-given title and a rich-text hint above the four problem kinds. The tapped kind's
 * number is sent to the server in a background task. Success is alerted; on failure the task gets
 * 提交失败 as its fail message.
 */
package com.branelia.kingdoms.uc.ui.guild;


import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** Contacting the GM: the hint text, then one row per kind of problem; a tap reports that kind. */
public final class GmFeedbackPage extends BasePage {
	static final String[] KINDS = { "充值问题", "游戏BUG", "账号问题", "建议" };
	private String title;
	private String hint;

	public void open(String title, String hint) {
		// Title and hint must be set before open(), because initView reads both.
		this.title = title;
		this.hint = hint;
		open();
	}

	@Override
	protected void initView() {
		setTitle(title);
		setHeaderLayout(R.layout.list_title);
		ViewUtil.setRichText(headerView, R.id.listTitle, hint);
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new ChoiceListAdapter() {
			protected void onChoice(int position) {
				// Positions start at 0 but kind numbers start at 1, so tapping 游戏BUG (position 1)
				// sends 2.
				send(position + 1);
			}
		};
		a.addArray(KINDS);
		return a;
	}

	void send(final int type) {
		new BackgroundTask() {
			protected String getFailMsg() {
				return "提交失败";
			}

			protected void work() throws GameException {
				ServerFacade.getInstance().sendFeedback(type);
			}

			protected void onSuccess() {
				controller.alert("已提交，GM会尽快处理");
			}
		}.start();
	}
}
