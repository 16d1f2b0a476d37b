/*
 * Guild level-up dialog that plays a sound, looks up the feature descriptions for the new level
 * and shows them grouped by channel. Each run of adjacent entries with the same channel becomes
 * one inflated group, titled by its first entry's name, with an icon and rich text for each entry.
 * The dialog is shown only when the level has entries, while a guild update task starts either
 * way.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.ChatMessage;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族升级对话框
 */
public final class LevelUpDialog extends BaseDialog {
    private List<ChatMessage> funcs;
    private ViewGroup funcContainer;
    private int level;
    
    public LevelUpDialog(int level){
        super("恭喜家族升到"+level+"级", 1);
        funcContainer = (ViewGroup)contentView.findViewById(R.id.funcLayout);
        applyLayout();
        // Set after layout; only show reads it.
        this.level = level;
    }
    
    private void addFuncGroup(List<ChatMessage> list){
        // The group title comes from the first entry, so an empty list returns before reading it.
        if(list.isEmpty()){
            return;
        }
        ViewGroup container = (ViewGroup)controller.inflateViewNoAttach(R.layout.user_level_up_func_group, funcContainer);
        ViewUtil.setText(container, R.id.title, list.get(0).getName());
        for(ChatMessage func : list){
            View funcLayout = controller.inflateViewNoAttach(R.layout.user_level_up_func, container);
            new ImageLoader(func.getExtra(), funcLayout.findViewById(R.id.icon), 70f*AppContext.scale, 70f*AppContext.scale);
            ViewUtil.setRichText(funcLayout, R.id.desc, func.getContent());
            container.addView(funcLayout);
        }
        funcContainer.addView(container);
    }
    
    @Override
    public View createContentView() {
        return  controller.inflateViewNoAttach(R.layout.alert_guild_level_up, root);
    }
    
    @Override
    public void show() {
        SoundPlayer.play(R.raw.sfx_leveup);
        funcs = CacheManager.guildLevelUpDescConfig.listByKey(level);
        if(!funcs.isEmpty()){
            if(!funcs.isEmpty()){
                int curGroup = -1;
                List<ChatMessage> group = null;
                // 按类型把相邻的功能分组显示
                for(int i=0; i<funcs.size(); i++){
                    ChatMessage func = funcs.get(i);
                    if(group == null){
                        group = new ArrayList<ChatMessage>();
                        curGroup = func.getChannel();
                    }
                    if(func.getChannel() == curGroup){
                        group.add(func);
                    }
                    // The first test catches the last index, so funcs.get(i+1) is never read past
                    // the end.
                    if(i+1 > funcs.size()-1 || funcs.get(i+1).getChannel() != curGroup){
                        addFuncGroup(group);
                        group = null;
                    }
                }
            }
            super.show();
        }
        // Runs even when the dialog was not shown.
        new GuildUpdateTask().start();
    }
}
