/*
 * Implements EventPointDao on Room's low-level API. The constructor prepares an insertion adapter
 * and a shared DELETE statement once. The insert and delete methods each run in their own
 * transaction, while the two queries read a cursor and release it afterwards. COLUMNS lists the
 * sixteen string columns in the same order as the insert binding and the read loop, so these three
 * must change together.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventPointDaoImpl implements EventPointDao {
  // The index into this array doubles as the index into _indexes in getAllEventPoint.
  private static final String[] COLUMNS = {"appBizCode", "appName", "appVersion", "dev", "functionBizCode",
      "functionName", "logTime", "moduleBizCode", "moduleName", "operation", "remark", "sysVersion", "userId",
      "param1", "param2", "param3"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventPoint> __insertionAdapterOfEventPoint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEventPoint;

  public EventPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the SQL for the insert only once and reuses the compiled statement for each row.
    this.__insertionAdapterOfEventPoint = new EntityInsertionAdapter<EventPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next row id. Any other
        // uid is inserted as given, and a duplicate uid makes OR ABORT throw.
        return "INSERT OR ABORT INTO `EventPoint` (`uid`,`appBizCode`,`appName`,`appVersion`,`dev`,`functionBizCode`,`functionName`,`logTime`,`moduleBizCode`,`moduleName`,`operation`,`remark`,`sysVersion`,`userId`,`param1`,`param2`,`param3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventPoint value) {
        stmt.bindLong(1, value.uid);
        // Same order as the column list in the SQL. Element i goes to parameter i + 2, because
        // parameter 1 is uid.
        String[] values = {value.appBizCode, value.appName, value.appVersion, value.dev, value.functionBizCode,
            value.functionName, value.logTime, value.moduleBizCode, value.moduleName, value.operation,
            value.remark, value.sysVersion, value.userId, value.param1, value.param2, value.param3};
        for (int i = 0; i < values.length; i++) {
          // A null Java string is stored as SQL NULL rather than as text.
          if (values[i] == null) {
            stmt.bindNull(i + 2);
          } else {
            stmt.bindString(i + 2, values[i]);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAllEventPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EventPoint";
      }
    };
  }

  @Override
  public long insertEventPoint(final EventPoint data) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // Returns the new row id, which for uid 0 is the value SQLite just generated.
      long _result = __insertionAdapterOfEventPoint.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEventPoint() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so a later
    // call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEventPoint.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEventPoint.release(_stmt);
    }
  }

  @Override
  public List<EventPoint> getAllEventPoint() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EventPoint", 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object released in finally, whether or not reading
    // succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Column positions are looked up once per query, not once per row. A missing column throws
      // before any row is read.
      final int[] _indexes = new int[COLUMNS.length];
      for (int i = 0; i < COLUMNS.length; i++) {
        _indexes[i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[i]);
      }
      // Uses the row count as the initial capacity. An empty table gives an empty list, not null.
      final List<EventPoint> _result = new ArrayList<EventPoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventPoint _item = new EventPoint();
        _item.uid = _cursor.getLong(_cursorIndexOfUid);
        _item.appBizCode = _cursor.getString(_indexes[0]);
        _item.appName = _cursor.getString(_indexes[1]);
        _item.appVersion = _cursor.getString(_indexes[2]);
        _item.dev = _cursor.getString(_indexes[3]);
        _item.functionBizCode = _cursor.getString(_indexes[4]);
        _item.functionName = _cursor.getString(_indexes[5]);
        _item.logTime = _cursor.getString(_indexes[6]);
        _item.moduleBizCode = _cursor.getString(_indexes[7]);
        _item.moduleName = _cursor.getString(_indexes[8]);
        _item.operation = _cursor.getString(_indexes[9]);
        _item.remark = _cursor.getString(_indexes[10]);
        _item.sysVersion = _cursor.getString(_indexes[11]);
        _item.userId = _cursor.getString(_indexes[12]);
        _item.param1 = _cursor.getString(_indexes[13]);
        _item.param2 = _cursor.getString(_indexes[14]);
        _item.param3 = _cursor.getString(_indexes[15]);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getEventPointCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EventPoint", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields exactly one row; the 0 fallback covers a cursor with no first row.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long or a String, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
