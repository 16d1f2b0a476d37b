package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A private message to one player: the typed text goes on the private chat channel (CHAT_TYPE;
 * 2 is the guild's, 3 and 4 the kingdom's, the code names no other) with the player as target.
 */
public final class PrivateMessageDialog extends BaseDialog {
	static final int CHAT_TYPE = 1;

	public PrivateMessageDialog(final ArmyInfo user) {
		super("发消息给" + user.getName(), 0);
		setButton(0, "发送", new View.OnClickListener() {
			public void onClick(View v) {
				final String text = ((EditText) contentView).getText().toString().trim();
				if (text.isEmpty()) {
					controller.alert("请输入消息内容");
					return;
				}
				dismiss();
				new BackgroundTask() {
					protected String getLoadingText() {
						return "正在发送";
					}

					protected String getFailMsg() {
						return "发送失败";
					}

					protected void work() throws GameException {
						ServerFacade.getInstance().sendChatMessage(CHAT_TYPE, user.getId().intValue(), text, 0);
					}

					protected void onSuccess() {
						gameContext.alert("发送成功");
					}
				}.start();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new EditText(controller.getContext());
	}
}
