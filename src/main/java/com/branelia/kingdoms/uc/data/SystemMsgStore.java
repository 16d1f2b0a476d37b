/*
 * Keeps one player's system messages between sessions by Java-serializing the whole store to a
 * private app file named with the player's user id. load reads that file back, callers edit the
 * list, and save trims it and rewrites the file. GameState.playerData must be set before either
 * call.
 */
package com.branelia.kingdoms.uc.data;

import android.content.Context;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.SystemMessage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SystemMsgStore implements Serializable{

    private List messages = new ArrayList();;
    private SystemMsgStore() {
    }

    /**
     * Any exception while opening or reading, such as no file on first run, is swallowed and gives
     * a new empty store instead.
     */
    public static SystemMsgStore load() {
        SystemMsgStore store = null;
        try {
            FileInputStream fin = AppContext.getInstance().getContext().openFileInput("SystemMsgInfos" + GameState.playerData.getUserId());
            try {
                ObjectInputStream oin = new ObjectInputStream(fin);
                store = (SystemMsgStore) oin.readObject();
                oin.close();
            } finally {
                fin.close();
            }
        } catch (Exception e) {
            store = new SystemMsgStore();
        }
        return store;
    }

    /**
     * Returns the live list, so callers' edits are written by the next save.
     */
    public List getMessages() {
        return this.messages;
    }

    public void removeMessage(SystemMessage message) {
        if (this.messages.contains(message))
            this.messages.remove(message);
    }

    /**
     * Duplicates, judged by equals, are dropped while copying, so [a, b, a] becomes [a, b].
     */
    public void replaceMessages(List messages) {
        this.messages.clear();
        for (SystemMessage msg : (List<SystemMessage>) messages)
            if (!this.messages.contains(msg))
                this.messages.add(msg);
    }

    /**
     * Keeps the newest 100 (130 messages keep indexes 30 to 129) in a new ArrayList, since a
     * subList view isn't Serializable; write errors are only printed.
     */
    public void save() {
        // 只保留最近的 100 条
        if (this.messages.size() > 100)
            this.messages = new ArrayList(this.messages.subList(this.messages.size() - 100, this.messages.size()));
        try {
            FileOutputStream fout = AppContext.getInstance().getContext().openFileOutput(
                    "SystemMsgInfos" + GameState.playerData.getUserId(), Context.MODE_PRIVATE);
            try {
                ObjectOutputStream out = new ObjectOutputStream(fout);
                out.writeObject(this);
                out.close();
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
