/*
 * Guild management menu with two clickable rows: one opens the family info page and the other the
 * quest host page, each for the guild passed in. Either choice dismisses this dialog first.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.ui.guild.GuildFamilyPage;
import com.branelia.kingdoms.uc.ui.guild.GuildQuestHost;

public final class GuildManageDialog extends BaseDialog implements View.OnClickListener {
    private ViewGroup editInfoView;
    private ViewGroup joinListView;
    /**
     * Handed unchanged to whichever page is opened.
     */
    private CityData guild;
    
    public GuildManageDialog(CityData guild) {
        super("管理家族", 0);
        this.guild = guild;
        editInfoView = (ViewGroup) root.findViewById(R.id.editInfoLayout);
        editInfoView.setOnClickListener(this);
        joinListView = (ViewGroup) root.findViewById(R.id.joinListLayout);
        joinListView.setOnClickListener(this);
        applyLayout();
    }
    
    @Override
    public View createContentView() {
        return AppContext.getInstance().inflateViewNoAttach(R.layout.alert_guild_manage, root);
    }
    
    /**
     * Clicks are matched by view identity against the two rows; any other view does nothing.
     */
    public void onClick(View v) {
        if(v == editInfoView){
            dismiss();
            new GuildFamilyPage().open(guild);
        }else if(v == joinListView){
            dismiss();
            new GuildQuestHost().open(guild);
        }
    }
}
