package com.branelia.kingdoms.uc.data;

/** The item feature block table (item_feature_block.csv), loaded with the other tables. */
public final class ItemFeatureBlockTable extends RowTable {
    @Override
    public String fileName() {
        return "item_feature_block.csv";
    }
}
