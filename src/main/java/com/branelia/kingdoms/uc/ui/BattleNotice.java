/*
 * Notification row for battle events, switched on the type field as labeled above show. For each
 * type, bindView sets an icon and a short text for the list row. show builds a longer message with
 * the place name passed through NotifyWindow.highlight, plus a button whose callback opens the
 * battlefield or a log. The player's role is found by comparing the battle's attacker and defender
 * ids with GameState.playerData.getUserId().
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.NoticeDialog;

final class BattleNotice implements NotifyItem {
    final NotifyWindow owner;
    /**
     * Must be non-null for types 1 and 3, where both methods read it without a check; only type 2
     * handles null.
     */
    BattleInfo battle;
    /**
     * For any value other than 1, 2 or 3, no case matches, and show opens a dialog with empty
     * button text, an empty message and no callback.
     */
    int type;

    public BattleNotice(NotifyWindow window, int type, BattleInfo battleInfo) {
        this.owner = window;
        this.battle = battleInfo;
        this.type = type;
    }

    // type 1: siege, 2: battle finished, 3: under attack
    @Override
    public final void show() {
        String buttonText = "";
        String message = "";
        ActionCallback callback = null;
        switch (this.type) {
            case 1:
                // The defender is told its place is surrounded; any other player is told its own
                // troops finished the encirclement.
                if (this.battle.getDefenderId() == GameState.playerData.getUserId()) {
                    NotifyWindow window = this.owner;
                    message = "你的" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "已被包围，请下令进攻";
                } else {
                    NotifyWindow window = this.owner;
                    message = "你的部队已完成对" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "的包围，请下令进攻";
                }
                buttonText = "查看战场";
                // Siege and attack notices both open the battlefield view for this same battle.
                callback = new BattleViewAction(this.owner, this.battle);
                break;
            case 2:
                // Null is accepted only in this case; the message and LogOpenAction are fixed,
                // since there is no place to name.
                if (this.battle == null) {
                    message = "你的领地被攻击了，请查看遇袭日志";
                    buttonText = "查看日志";
                    callback = new LogOpenAction(this.owner, (byte) 0);
                    break;
                } else {
                    // Attacker is tested before defender, and anyone else counts as a reinforcer.
                    // For example, with user id 7 and attacker id 7, the text is the 进攻…的战斗结束了
                    // form and the button runs BattleLogAction, while a defender gets
                    // LogOpenAction like the null case.
                    if (this.battle.getAttackerId() == GameState.playerData.getUserId()) {
                        NotifyWindow window = this.owner;
                        message = "进攻" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "的战斗结束了";
                        callback = new BattleLogAction(this.owner, (byte) 0);
                    } else if (this.battle.getDefenderId() == GameState.playerData.getUserId()) {
                        NotifyWindow window = this.owner;
                        message = "防守" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "的战斗结束了";
                        callback = new LogOpenAction(this.owner, (byte) 0);
                    } else {
                        NotifyWindow window = this.owner;
                        message = "援助" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "的战斗结束了";
                        callback = new BattleLogAction(this.owner, (byte) 0);
                    }
                    buttonText = "查看日志";
                    break;
                }
            case 3:
                // Same role split as type 1: the defender reads that its place is under attack,
                // anyone else that they are attacking it.
                if (this.battle.getDefenderId() == GameState.playerData.getUserId()) {
                    NotifyWindow window = this.owner;
                    message = "你的" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "遭到攻击，请前往查看";
                } else {
                    NotifyWindow window = this.owner;
                    message = "攻击" + NotifyWindow.highlight(this.battle.getPlace().getName()) + "，请前往查看";
                }
                buttonText = "查看战场";
                callback = new BattleViewAction(this.owner, this.battle);
                break;
        }
        new NoticeDialog(buttonText, message, callback).show();
    }

    @Override
    public final void bindView(View view) {
        String text;
        switch (this.type) {
            case 1:
                // The row icon follows the role, notify_defend for the defender and notify_attack
                // otherwise; the row text differs from the message show builds for the same type.
                if (this.battle.getDefenderId() == GameState.playerData.getUserId()) {
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_defend));
                    text = String.valueOf(this.battle.getPlace().getName()) + "已被包围，请下令突围";
                } else {
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_attack));
                    text = "已包围" + this.battle.getPlace().getName() + "，请下令进攻";
                }
                ViewUtil.setText(view, R.id.msg, (Object) text);
                // Each case returns after setting the text, so no case falls through into the
                // next.
                return;
            case 2:
                // With a null battle the row points to the defence log.
                if (this.battle == null) {
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_defend));
                    ViewUtil.setText(view, R.id.msg, (Object) "你的领地被攻击了，请查看遇袭日志");
                    return;
                }
                // Same role order as show; the third role gets the notify_reinforce icon.
                if (this.battle.getAttackerId() == GameState.playerData.getUserId()) {
                    text = "进攻" + this.battle.getPlace().getName() + "的战斗结束了";
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_attack));
                } else if (this.battle.getDefenderId() == GameState.playerData.getUserId()) {
                    text = "防守" + this.battle.getPlace().getName() + "的战斗结束了";
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_defend));
                } else {
                    text = "援助" + this.battle.getPlace().getName() + "的战斗结束了";
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_reinforce));
                }
                ViewUtil.setText(view, R.id.msg, (Object) text);
                return;
            case 3:
                if (this.battle.getDefenderId() == GameState.playerData.getUserId()) {
                    text = String.valueOf(this.battle.getPlace().getName()) + "遭到攻击，请前往查看";
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_defend));
                } else {
                    text = "攻击" + this.battle.getPlace().getName() + "，请前往查看";
                    ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_attack));
                }
                ViewUtil.setText(view, R.id.msg, (Object) text);
                return;
            // Unknown types leave the row's icon and text as they were.
            default:
                return;
        }
    }
}
