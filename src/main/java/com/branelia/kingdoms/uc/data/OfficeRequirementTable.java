package com.branelia.kingdoms.uc.data;

/** The office requirement table (office_requirement.csv), loaded with the other tables. */
public final class OfficeRequirementTable extends RowTable {
    @Override
    public String fileName() {
        return "office_requirement.csv";
    }
}
