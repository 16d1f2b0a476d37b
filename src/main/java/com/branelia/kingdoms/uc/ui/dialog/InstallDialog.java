package com.branelia.kingdoms.uc.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.ui.DownloadButton;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * The new client has been downloaded (to update.apk in the app's external files): install it
 * through the system installer. Join: open -> show.
 */
public final class InstallDialog extends BaseDialog {

	public InstallDialog(DownloadButton button) {
		super("版本更新", 0);
		ViewUtil.setText(contentView, "新版本已下载完成，是否立即安装？");
		setButton(0, "安装", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				// a content link (UpdateProvider) the installer may read: a file link throws from Android 7 on
				controller.getContext().startActivity(new Intent(Intent.ACTION_VIEW)
						.setDataAndType(UpdateProvider.URI, "application/vnd.android.package-archive")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
			}
		});
		setButton(1, "稍后", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
