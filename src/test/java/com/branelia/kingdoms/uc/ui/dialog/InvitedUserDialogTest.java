/*
 * Checks InvitedUserDialog and PrivateMessageDialog with a proxied GameController. getContext
 * returns a bare activity, inflate inflates the given layout id, and the first argument of each
 * sendMessage or alert call is kept in calls. Other calls get false, 0 or null by return type.
 * Clicking sendMsgBtn on an invitation carrying an ArmyInfo must pass on that same object.
 * Pressing 发送 with nothing typed must give an alert asking for message text.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.ResourceReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvitedUserDialogTest {
    @Test
    public void sendMessageAsksForAPrivateMessageToTheInvitedUser() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Object> calls = new ArrayList<Object>();
        AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { GameController.class }, (proxy, m, a) -> {
                    if (m.getName().equals("getContext"))
                        return activity;
                    if (m.getName().equals("inflate"))
                        return LayoutInflater.from(activity).inflate((Integer) a[0], null);
                    if (m.getName().equals("sendMessage") || m.getName().equals("alert"))
                        calls.add(a[0]);
                    // Primitive returns get false or 0, since a proxy returning null for them
                    // throws NullPointerException.
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                }));
        // A fresh Account goes into GameState.playerData before either dialog is built.
        GameState.playerData = new Account();
        ArmyInfo user = new ArmyInfo();
        user.setId(7);
        user.setName("p7");
        user.setLevel(3);
        ResourceReward invitation = new ResourceReward();
        // The invited user travels inside the reward as its data.
        invitation.setData(user);
        new InvitedUserDialog(null, invitation).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.sendMsgBtn).performClick();
        assertEquals(1, calls.size());
        // Exactly one call was recorded, and it carries the very ArmyInfo object set on the
        // invitation.
        assertSame(user, calls.get(0));

        new PrivateMessageDialog(user).show();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送");
        // The empty message gives a second recorded call, the alert text, at index 1.
        assertEquals("请输入消息内容", calls.get(1));
    }

    private static void click(View v, String text) {
        // The walk goes on after a match, so every button in the tree with this text is clicked.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text))
            v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                click(((ViewGroup) v).getChildAt(i), text);
    }
}
