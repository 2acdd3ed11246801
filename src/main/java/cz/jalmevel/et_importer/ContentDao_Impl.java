/*
 * Implements data access for the Content table on top of a RoomDatabase. The constructor builds
 * four statement adapters, each holding one SQL string and binding a Content's guid and
 * updateContentUrl into its placeholders. Each write method wraps one adapter call in its own
 * transaction and commits only if that call returns without throwing. Reads take just the first
 * row through LIMIT 1. getContent runs once on the calling thread, while getUpdateContentUrl
 * returns LiveData that re-runs its query whenever the Content table changes.
 */
package cz.jalmevel.et_importer;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  /**
   * Conflict clause is REPLACE, so insert overwrites any existing row that has the same guid.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContent;

  /**
   * Conflict clause is IGNORE, so insertIgnore leaves an existing row with the same guid
   * untouched.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContent_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContent;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContent;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Content`(`guid`,`updateContentUrl`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getGuid());
        // A null URL must go through bindNull, because bindString rejects null.
        if (value.getUpdateContentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateContentUrl());
        }
      }
    };
    this.__insertionAdapterOfContent_1 = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Content`(`guid`,`updateContentUrl`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Binds exactly like the REPLACE adapter; only the conflict clause in the SQL differs.
        stmt.bindLong(1, value.getGuid());
        if (value.getUpdateContentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateContentUrl());
        }
      }
    };
    this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Content` WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getGuid());
      }
    };
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // guid is both the value being set and the WHERE key, so each row is matched and rewritten
        // by the object's own guid.
        return "UPDATE OR ABORT `Content` SET `guid` = ?,`updateContentUrl` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getGuid());
        if (value.getUpdateContentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateContentUrl());
        }
        stmt.bindLong(3, value.getGuid());
      }
    };
  }

  @Override
  public void insert(final Content... content) {
    // Blocking calls are rejected inside a suspending transaction, so this check runs before the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in one transaction, so if any row throws, setTransactionSuccessful is
      // skipped and none of them are kept.
      __insertionAdapterOfContent.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final Content content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id reported by the insert is returned only after the transaction is marked successful,
      // and the finally block still ends it.
      long _result = __insertionAdapterOfContent_1.insertAndReturnId(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Content... content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its guid alone; a guid with no matching row simply affects
      // nothing.
      __deletionAdapterOfContent.handleMultiple(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Content... content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContent.handleMultiple(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateIgnore(final Content content) {
    // The count starts at 0, so a Content whose guid matches no row returns 0.
    int total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows the UPDATE changed, and that number becomes the return value.
      total += __updateAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<String> getUpdateContentUrl() {
    final String _sql = "SELECT updateContentUrl from Content LIMIT 1";
    // The statement takes zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only the Content table, and false means the query runs outside a
    // transaction; call() is re-run after each change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Content"}, false, new Callable<String>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          // An empty table gives null, and so does a row whose URL column is NULL.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Content getContent() {
    final String _sql = "SELECT * from Content LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column lookups throw if the table has no such column, rather than returning -1.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfUpdateContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "updateContentUrl");
      final Content _result;
      if(_cursor.moveToFirst()) {
        final long _tmpGuid;
        _tmpGuid = _cursor.getLong(_cursorIndexOfGuid);
        final String _tmpUpdateContentUrl;
        _tmpUpdateContentUrl = _cursor.getString(_cursorIndexOfUpdateContentUrl);
        _result = new Content(_tmpGuid,_tmpUpdateContentUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single query, so it is released together with the cursor.
      _statement.release();
    }
  }
}
