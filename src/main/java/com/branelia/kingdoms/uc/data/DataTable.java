package com.branelia.kingdoms.uc.data;

/**
 * A table kept as its rows in file order, each row keyed by primaryKey and secondaryKey together:
 * ListTable's rows and keys under this family's hook names.
 */
public abstract class DataTable extends ListTable {

    public abstract long primaryKey(Object row);

    public abstract long secondaryKey(Object row);

    @Override
    public final long keyFrom(Object row) {
        return primaryKey(row);
    }

    @Override
    public final long keyTo(Object row) {
        return secondaryKey(row);
    }
}
