package com.branelia.kingdoms.uc.data;

/** The attribute dictionary (attribute_dictionary.csv), loaded with the other tables. */
public final class AttributeDictionary extends RowTable {
    @Override
    public String fileName() {
        return "attribute_dictionary.csv";
    }
}
