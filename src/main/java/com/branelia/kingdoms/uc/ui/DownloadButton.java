/*
 * Shows the download frame inside a view group and updates its percent label from progress
 * reports. Below 100 the label shows the number with a percent sign, so 42 gives "42%", and at
 * exactly 100 it shows a fixed text instead. A click on the frame opens an InstallDialog only
 * while the last reported progress is 100.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.DownloadListener;
import com.branelia.kingdoms.uc.ui.dialog.InstallDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class DownloadButton
        implements View.OnClickListener, DownloadListener {
    private int progress;
    private View percentView;

    public DownloadButton(ViewGroup group) {
        View frame = group.findViewById(R.id.downloadFrame);
        ViewUtil.show(frame);
        this.percentView = frame.findViewById(R.id.percent);
        frame.setOnClickListener(this);
    }

    @Override
    public final void onProgress(int progress) {
        if (progress == 100)
            ViewUtil.setText(this.percentView, (Object) "\u8bf7\u5b89\u88c5");
        else
            ViewUtil.setText(this.percentView, (Object) new StringBuilder(String.valueOf(progress)).append("%").toString());
        this.progress = progress;
    }

    /**
     * An error leaves the label and the stored progress as they are.
     */
    @Override
    public final void onError() {
    }

    @Override
    public final void onClick(View view) {
        if (this.progress == 100)
            new InstallDialog(this).show();
    }
}
