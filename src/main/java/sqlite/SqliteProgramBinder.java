/*
 * Lets androidx.sqlite callers bind arguments on a framework statement or query program. Values
 * stay bound until clearBindings, and close releases the wrapped program.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Adapts an Android SQLiteProgram to SupportSQLiteProgram by forwarding every call unchanged, so bind
 * indexes stay 1-based as SQLite requires.
 */
public class SqliteProgramBinder implements SupportSQLiteProgram {
    /**
     * Public and final; SqliteStatementWrapper holds this same object again under its narrower
     * type.
     */
    public final SQLiteProgram program;

    public SqliteProgramBinder(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void clearBindings() {
        program.clearBindings();
    }

    /**
     * Closes the shared program itself, so every other holder of that object loses it as well.
     */
    @Override
    public void close() {
        program.close();
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }
}
