/*
 * Loads the kill orders from the server before the dialog appears. It then shows each order as
 * publisher, target and message on its own line, or a placeholder when there are none.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.KillOrderInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.List;

/** The kill orders in force, loaded from the server: who published each, on whom, and its words. */
public final class KillOrderListDialog extends BaseDialog {

	public KillOrderListDialog() {
		super("追杀令", 0);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	@Override
	public void show() {
		// The dialog is shown only from LoadTask.onSuccess, so a failed load never opens it.
		new LoadTask().start();
	}

	private final class LoadTask extends BackgroundTask {
		private List orders;

		protected String getLoadingText() {
			return "读取追杀令";
		}

		protected String getFailMsg() {
			return "读取追杀令失败";
		}

		protected void work() throws GameException {
			orders = ServerFacade.getInstance().getKillOrders();
		}

		protected void onSuccess() {
			StringBuilder text = new StringBuilder();
			for (Object o : orders) {
				KillOrderInfo k = (KillOrderInfo) o;
				// A missing publisher or target leaves its name empty rather than failing.
				text.append(text.length() == 0 ? "" : "<br/>").append(k.getPublisher() == null ? "" : k.getPublisher().getName())
						.append(" 追杀 ").append(k.getTarget() == null ? "" : k.getTarget().getName()).append("：")
						.append(k.getMessage());
			}
			// An empty list gives the placeholder text instead of an empty body.
			ViewUtil.setText(contentView, text.length() == 0 ? "暂无追杀令" : text.toString(), true);
			// Calls BaseDialog's show, because this class's own show would start another load.
			KillOrderListDialog.super.show();
		}
	}
}
