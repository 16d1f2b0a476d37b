package com.branelia.kingdoms.uc.data;

/** The guest permission table (guest_permission.csv), loaded with the other tables. */
public final class GuestPermissionTable extends RowTable {
    @Override
    public String fileName() {
        return "guest_permission.csv";
    }
}
