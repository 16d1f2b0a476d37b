package com.branelia.kingdoms.uc.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.UcSdkHelper;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.adapter.ServerConfigAdapter;

import java.util.List;

/**
 * The loading screen of the start: progress (0 to 100, CacheManager reports 70 to 90 from any
 * thread), then, when connecting fails, "重新连接" and "服务器设置"; without autoEnter,
 * "进入游戏" and "服务器设置". A server picked from the list (ServerConfigAdapter) is entered by
 * the login dialog or "进入游戏".
 */
public final class StartScreen {
	private final ViewGroup parent;
	private final LinearLayout view;
	private final TextView text;
	private final ProgressBar bar;
	private final Button action;
	private final Button settings;
	private final ListView servers;
	private Runnable onAction;

	public StartScreen(ViewGroup root) {
		parent = root.findViewById(R.id.contentWindow);
		view = new LinearLayout(root.getContext());
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER);
		text = new TextView(root.getContext());
		text.setGravity(Gravity.CENTER);
		bar = new ProgressBar(root.getContext(), null, android.R.attr.progressBarStyleHorizontal);
		bar.setMax(100);
		action = new Button(root.getContext());
		settings = new Button(root.getContext());
		settings.setText("服务器设置");
		servers = new ListView(root.getContext());
		view.addView(text);
		view.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		view.addView(action);
		view.addView(settings);
		view.addView(servers);
		action.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hideButtons();
				onAction.run();
			}
		});
		settings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hideButtons();
				AppContext.getInstance().openSettings();
			}
		});
		hideButtons();
	}

	public void show() {
		if (view.getParent() == null)
			parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		setProgress(0);
	}

	public void hide() {
		parent.removeView(view);
	}

	/** May be called from any thread. */
	public void setProgress(final int progress) {
		view.post(new Runnable() {
			public void run() {
				bar.setProgress(progress);
				text.setText("正在加载 " + progress + "%");
			}
		});
	}

	public void onConnectFailed() {
		text.setText("连接服务器失败");
		showButtons("重新连接", new Runnable() {
			public void run() {
				AppContext.getInstance().checkNetwork();
			}
		});
	}

	/** Connected but not signed in yet (a restart): the player starts the login. */
	public void showStart() {
		setProgress(100);
		showButtons("进入游戏", new Runnable() {
			public void run() {
				UcSdkHelper.login();
			}
		});
	}

	/** The servers on ServerConfigAdapter's rows: a picked one is set, then the start offers to enter it. */
	public void showServers(List<ServerInfo> list) {
		ServerConfigAdapter adapter = new ServerConfigAdapter(new ActionCallback() {
			public void onAction() {
				servers.setAdapter(null);
				showStart();
			}
		});
		adapter.setItems(list);
		servers.setAdapter(adapter);
		if (list.isEmpty())
			onConnectFailed();
	}

	private void showButtons(String label, Runnable run) {
		onAction = run;
		action.setText(label);
		action.setVisibility(View.VISIBLE);
		settings.setVisibility(View.VISIBLE);
	}

	private void hideButtons() {
		action.setVisibility(View.GONE);
		settings.setVisibility(View.GONE);
	}
}
