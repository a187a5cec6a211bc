package sqlite;

import android.database.sqlite.SQLiteStatement;

import db.SqliteStatementApi;

/**
 * Keeps a SQLiteStatement-typed reference so the execute calls need no cast; binding and close
 * come from the superclass.
 */
public class SqliteStatementWrapper extends SqliteProgramBinder implements SqliteStatementApi {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
