/*
 * Runs caller-supplied raw queries and reads the first column of the first result row as an int,
 * or 0 when there are no rows.
 */
package cz.jalmevel.et_importer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class WtfDao_Impl implements WtfDao {
  private final RoomDatabase __db;

  public WtfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public int delete(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // delete and update run identical code, so the number returned is whatever the supplied query
    // selects, not a count SQLite tracks.
    final Cursor _cursor = DBUtil.query(__db, sql, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int update(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
