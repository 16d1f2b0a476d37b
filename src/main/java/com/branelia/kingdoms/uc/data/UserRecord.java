package com.branelia.kingdoms.uc.data;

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
