/*
 * Confirmation dialog shown before applying to a guild. The constructor wires a confirm button,
 * which applies through JoinConfirmClickListener, and a close button. show fills in the icon,
 * name, level, member count and a cost line, then displays the dialog.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.callback.GuildIconCallback;
import com.branelia.kingdoms.uc.model.BriefGuildInfo;
import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.util.ViewUtil;

/**
 * 确认加入家族弹框
 */
public final class JoinConfirmDialog extends BaseDialog {
    BriefGuildInfo  guild;
    private GuildPropData guildConfig;
    
    public JoinConfirmDialog(BriefGuildInfo  guild){
        super("申请确认", 0);
        this.guild = guild;
        // May be null; show then leaves the maximum out of the member count.
        guildConfig = guild.getProp();
        setButton(0, "确定", new JoinConfirmClickListener(this));
        setButton(1, "关闭", closeListener);
    }
    
    public View createContentView() {
        return  controller.inflateViewNoAttach(R.layout.alert_guild_join_confirm, root);
    }

    public void show() {
        // The icon is 81 times the app scale in both width and height.
        new GuildIconCallback(guild.getIcon(), root.findViewById(R.id.icon),
                (ViewGroup)root.findViewById(R.id.levelLayout),
                AppContext.scale * 81, AppContext.scale * 81);
        
        ViewUtil.setText(root.findViewById(R.id.name), guild.getGuild().getName());
        ViewUtil.setText(root.findViewById(R.id.level), guild.getGuild().getLevel()+"级家族");
        ViewUtil.setText(root.findViewById(R.id.member), "家族人数:"+guild.getGuild().getMemberCount()
                +(guildConfig != null ? "/"+guildConfig.getMaxMembers() : ""));
        
        int requireRmb = CacheManager.clientConfigTable.getInt(1510, 2);
        // A cost of zero or less clears the description instead of showing a price.
        if(requireRmb > 0){
            ViewUtil.setRichText(root.findViewById(R.id.desc), 
                    "申请需要花费#rmb#"+requireRmb+"元宝");
        }else{
            ViewUtil.setText(root.findViewById(R.id.desc),  "");
        }
        super.show();
    }
}
