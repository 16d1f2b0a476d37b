/*
 * Collects a lord name and a country for a new role, sends createRole on a background task, then
 * goes back and starts a fresh login. The radio buttons have ids 1 to 3, and country holds the
 * checked id, so the value sent is the chosen button's id.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.invoker.LoginInvoker;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * A new player's lord: a name and a country (魏 1, 蜀 2, 吴 3); 创建角色 makes the role (the account is
 * stored) and logs in again with it.
 */
public final class RoleCreatePage extends BasePage {
	static final String[] COUNTRIES = { "魏", "蜀", "吴" };
	private EditText nameText;
	/**
	 * Defaults to 1, the first button, which group.check selects when the view is built.
	 */
	private int country = 1;

	@Override
	protected void initView() {
		setTitle("新的领主");
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		nameText = (EditText) controller.inflate(R.layout.pg_role_create);
		body.addView(nameText);
		RadioGroup group = new RadioGroup(context);
		for (int i = 0; i < COUNTRIES.length; i++) {
			RadioButton b = new RadioButton(context);
			// Ids start at 1 so that each button's id is also the country value sent.
			b.setId(i + 1);
			b.setText(COUNTRIES[i]);
			group.addView(b);
		}
		group.check(country);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup g, int id) {
				country = id;
			}
		});
		body.addView(group);
		contentView.addView(body);
		setBottomButton("创建角色", new View.OnClickListener() {
			public void onClick(View v) {
				// The name is trimmed first, so a name of only spaces is caught by create's empty
				// check.
				create(nameText.getText().toString().trim());
			}
		});
	}

	void create(final String name) {
		// An empty name shows an alert and nothing is sent.
		if (TextUtil2.isEmpty(name)) {
			controller.alert("请输入领主名称");
			return;
		}
		new BackgroundTask() {
			protected String getFailMsg() {
				return "创建角色失败";
			}

			protected void work() throws GameException {
				ServerFacade.getInstance().createRole(name, country, 1);
			}

			protected void onSuccess() {
				// Leaves this page before LoginInvoker starts the login again.
				controller.handleBack();
				new LoginInvoker().start();
			}
		}.start();
	}
}
