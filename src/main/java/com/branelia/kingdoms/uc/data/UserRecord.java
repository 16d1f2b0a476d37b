package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.ArmyInfoItem;

/**
 * A user offered for choosing: id, name and avatar icon.
 */
public final class UserRecord {
    private final Integer id;
    private final String name;
    private final String icon;

    public UserRecord(Integer id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    /** The row's user: a UserRecord, or the player of a search result (ArmyInfoItem). */
    public static UserRecord of(Object item) {
        if (item instanceof UserRecord)
            return (UserRecord) item;
        ArmyInfo u = ((ArmyInfoItem) item).getInfo();
        return new UserRecord(u.getId(), u.getName(), u.getFace());
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
