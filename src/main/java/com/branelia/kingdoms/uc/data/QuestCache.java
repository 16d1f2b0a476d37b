package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TaskInfo;

/**
 * The quests (quest.csv); the current bounty task is the first unfinished task of the fief.
 */
public final class QuestCache extends RowTable {
    @Override
    public String fileName() {
        return "quest.csv";
    }

    /** The first unfinished task of GameState.fiefStatus, or null. */
    public TaskInfo getCurrent() {
        if (GameState.fiefStatus == null)
            return null;
        for (Object o : GameState.fiefStatus.getTasks()) {
            if (!((TaskInfo) o).isFinished())
                return (TaskInfo) o;
        }
        return null;
    }
}
