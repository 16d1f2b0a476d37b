/*
 * Takes a numeric player ID and hands it, with this dialog, to InvitePlayerTask; the dialog stays
 * open while the ID is malformed.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Asks for the ID of the player to invite into the guild; InvitePlayerTask looks the player up. */
public final class InviteByIdDialog extends BaseDialog {
	/**
	 * Package-visible for the task that receives this dialog.
	 */
	final CityData inviter;
	final String inviteInfo;

	public InviteByIdDialog(CityData inviter, String inviteInfo) {
		super("输入玩家ID", 0);
		this.inviter = inviter;
		this.inviteInfo = inviteInfo;
		setButton(0, "查找", new View.OnClickListener() {
			public void onClick(View v) {
				String id = ((EditText) contentView).getText().toString().trim();
				// At most nine digits keep parseInt in int range, since 999999999 is below
				// 2147483647; an empty field or ten digits alert instead.
				if (id.matches("\\d{1,9}"))
					new InvitePlayerTask(InviteByIdDialog.this, Integer.parseInt(id)).start();
				else
					controller.alert("请输入正确的玩家ID");
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		EditText input = new EditText(controller.getContext());
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		return input;
	}
}
