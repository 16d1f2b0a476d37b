package com.branelia.kingdoms.uc.data;

/** The recharge cache (recharge.csv), loaded with the other tables. */
public final class RechargeCache extends RowTable {
    @Override
    public String fileName() {
        return "recharge.csv";
    }
}
