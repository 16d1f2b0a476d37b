/*
 * Opens a donation dialog for one guild member. It passes the adapter's guild as read at click
 * time, so the dialog gets whatever guild the adapter holds at that moment.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.ui.dialog.DonateDialog;

final class MemberDonateClickListener
        implements View.OnClickListener {
    final GuildMemberAdapter adapter;
    private ArmyInfo member;

    public MemberDonateClickListener(GuildMemberAdapter adapter, ArmyInfo member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        (new DonateDialog(this.member, this.adapter.guild))
                .show();
    }

}
