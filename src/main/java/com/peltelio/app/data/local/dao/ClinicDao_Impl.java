/*
 * Stores and reads clinic records in the clinics SQLite table through Room, and exposes each
 * operation as a suspending call that takes a Continuation and finishes through
 * CoroutinesRoom.execute. Writes go through one shared insertion adapter inside an explicit
 * transaction; the adapter binds an INSERT OR REPLACE statement field by field from a
 * ClinicEntity. Each read builds a pooled RoomSQLiteQuery with its arguments before the coroutine
 * starts, then runs it off the caller's thread. It maps every cursor row back into a ClinicEntity
 * by finding all eighteen column indexes by name, then closes the cursor and returns the query to
 * the pool. The database passed to the constructor is the only shared state, and no method depends
 * on another having run first.
 */
package com.peltelio.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltelio.app.data.local.entity.ClinicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses unchecked and deprecation warnings for the whole class; it has no effect on
 * behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClinicDao_Impl implements ClinicDao {
  // Database that every insert, query and transaction in this class runs against; it is fixed at
  // construction.
  private final RoomDatabase __db;

  // One insertion adapter shared by insertClinic and insertClinics, so both writes use the same
  // SQL text and the same binding order.
  private final EntityInsertionAdapter<ClinicEntity> __insertionAdapterOfClinicEntity;

  // Builds the insertion adapter once, tied to the given database; no SQL runs until one of the
  // DAO methods is called.
  public ClinicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the bind step; the adapter base class
    // prepares the statement and executes it once for each entity handed to insert.
    this.__insertionAdapterOfClinicEntity = new EntityInsertionAdapter<ClinicEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on the table's key
        // or a unique constraint deletes that row and takes its place, so inserting a clinic again
        // overwrites it instead of failing. The eighteen column names and the eighteen
        // placeholders must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `clinics` (`clinicId`,`doctorId`,`clinicName`,`address`,`area`,`city`,`state`,`pincode`,`latitude`,`longitude`,`contactNumber`,`paNumber`,`openingTime`,`closingTime`,`workingDays`,`photosJson`,`specialitiesJson`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the prepared statement. Placeholders are 1-based, so index 1 is
      // clinicId and index 18 is lastUpdated, matching the column list in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClinicEntity entity) {
        // Text columns use bindString. If a field's type changes in ClinicEntity, the bind call
        // here and the cursor getter in all four read methods must change with it.
        statement.bindString(1, entity.getClinicId());
        statement.bindString(2, entity.getDoctorId());
        statement.bindString(3, entity.getClinicName());
        statement.bindString(4, entity.getAddress());
        statement.bindString(5, entity.getArea());
        statement.bindString(6, entity.getCity());
        statement.bindString(7, entity.getState());
        statement.bindString(8, entity.getPincode());
        // Coordinates are bound as REAL values and read back with getDouble, so the double value
        // round-trips unchanged.
        statement.bindDouble(9, entity.getLatitude());
        statement.bindDouble(10, entity.getLongitude());
        statement.bindString(11, entity.getContactNumber());
        statement.bindString(12, entity.getPaNumber());
        statement.bindString(13, entity.getOpeningTime());
        statement.bindString(14, entity.getClosingTime());
        statement.bindString(15, entity.getWorkingDays());
        statement.bindString(16, entity.getPhotosJson());
        statement.bindString(17, entity.getSpecialitiesJson());
        // lastUpdated is bound as an INTEGER and read back with getLong, so any long value is
        // stored without loss.
        statement.bindLong(18, entity.getLastUpdated());
      }
    };
  }

  // Writes the whole list in one transaction. If any row throws, endTransaction runs without the
  // success mark and SQLite rolls back every row of this call. An empty list opens and commits a
  // transaction that changes nothing.
  @Override
  public Object insertClinics(final List<ClinicEntity> clinics,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block in Room's transaction context. The caller suspends until the
    // commit or rollback has finished, and an exception from the block reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the batch commit as one unit instead of one implicit
        // transaction per row.
        __db.beginTransaction();
        try {
          // Executes the shared INSERT OR REPLACE once per element, in list order. If two elements
          // in the same list share a key, the later one wins because it replaces the row the
          // earlier one wrote.
          __insertionAdapterOfClinicEntity.insert(clinics);
          // Marks the transaction for commit; this line is reached only when every insert returned
          // normally.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on exception. It commits if the transaction was marked successful
          // and rolls back otherwise, so the connection is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transactional flow as insertClinics for one entity; an existing row with the same key is
  // replaced.
  @Override
  public Object insertClinic(final ClinicEntity clinic,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfClinicEntity.insert(clinic);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row of the clinics table as a new list. The order is whatever SQLite yields,
  // since the query has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public Object getAllClinics(final Continuation<? super List<ClinicEntity>> $completion) {
    final String _sql = "SELECT * FROM clinics";
    // Takes a query object with zero argument slots from Room's shared pool. It must be released
    // exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, on Room's query executor rather than the
    // caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClinicEntity>>() {
      @Override
      @NonNull
      public List<ClinicEntity> call() throws Exception {
        // Runs the SELECT. The false argument means the cursor is not first copied into memory, so
        // rows are read straight from the database cursor while the loop runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, instead of relying on
          // the column order of SELECT *. A missing column throws IllegalArgumentException rather
          // than silently reading the wrong field.
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingTime");
          final int _cursorIndexOfClosingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closingTime");
          final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
          final int _cursorIndexOfPhotosJson = CursorUtil.getColumnIndexOrThrow(_cursor, "photosJson");
          final int _cursorIndexOfSpecialitiesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "specialitiesJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // Presized to the row count, so adding rows never has to grow the backing array.
          final List<ClinicEntity> _result = new ArrayList<ClinicEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row, so the first moveToNext lands on row one and
          // the loop stops after the last row; with zero rows the body never runs.
          while (_cursor.moveToNext()) {
            final ClinicEntity _item;
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpArea;
            _tmpArea = _cursor.getString(_cursorIndexOfArea);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpContactNumber;
            _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final String _tmpOpeningTime;
            _tmpOpeningTime = _cursor.getString(_cursorIndexOfOpeningTime);
            final String _tmpClosingTime;
            _tmpClosingTime = _cursor.getString(_cursorIndexOfClosingTime);
            final String _tmpWorkingDays;
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
            final String _tmpPhotosJson;
            _tmpPhotosJson = _cursor.getString(_cursorIndexOfPhotosJson);
            final String _tmpSpecialitiesJson;
            _tmpSpecialitiesJson = _cursor.getString(_cursorIndexOfSpecialitiesJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // The constructor arguments follow the same eighteen-column order as the insert
            // statement. Reordering the ClinicEntity constructor parameters means updating this
            // call in all four read methods.
            _item = new ClinicEntity(_tmpClinicId,_tmpDoctorId,_tmpClinicName,_tmpAddress,_tmpArea,_tmpCity,_tmpState,_tmpPincode,_tmpLatitude,_tmpLongitude,_tmpContactNumber,_tmpPaNumber,_tmpOpeningTime,_tmpClosingTime,_tmpWorkingDays,_tmpPhotosJson,_tmpSpecialitiesJson,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exception, so neither the cursor nor the pooled query object
          // leaks when reading or building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one clinic by clinicId and returns it, or null when no row matches. LIMIT 1 lets
  // SQLite stop after the first match, so at most one row is ever mapped.
  @Override
  public Object getClinicById(final String clinicId,
      final Continuation<? super ClinicEntity> $completion) {
    final String _sql = "SELECT * FROM clinics WHERE clinicId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound as a parameter on the caller's thread before execution, not spliced into the
    // SQL text, so quotes or percent signs in it are compared literally.
    int _argIndex = 1;
    _statement.bindString(_argIndex, clinicId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ClinicEntity>() {
      @Override
      @Nullable
      public ClinicEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingTime");
          final int _cursorIndexOfClosingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closingTime");
          final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
          final int _cursorIndexOfPhotosJson = CursorUtil.getColumnIndexOrThrow(_cursor, "photosJson");
          final int _cursorIndexOfSpecialitiesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "specialitiesJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final ClinicEntity _result;
          // moveToFirst returns false on an empty result, which selects the null branch; otherwise
          // only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpArea;
            _tmpArea = _cursor.getString(_cursorIndexOfArea);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpContactNumber;
            _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final String _tmpOpeningTime;
            _tmpOpeningTime = _cursor.getString(_cursorIndexOfOpeningTime);
            final String _tmpClosingTime;
            _tmpClosingTime = _cursor.getString(_cursorIndexOfClosingTime);
            final String _tmpWorkingDays;
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
            final String _tmpPhotosJson;
            _tmpPhotosJson = _cursor.getString(_cursorIndexOfPhotosJson);
            final String _tmpSpecialitiesJson;
            _tmpSpecialitiesJson = _cursor.getString(_cursorIndexOfSpecialitiesJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new ClinicEntity(_tmpClinicId,_tmpDoctorId,_tmpClinicName,_tmpAddress,_tmpArea,_tmpCity,_tmpState,_tmpPincode,_tmpLatitude,_tmpLongitude,_tmpContactNumber,_tmpPaNumber,_tmpOpeningTime,_tmpClosingTime,_tmpWorkingDays,_tmpPhotosJson,_tmpSpecialitiesJson,_tmpLastUpdated);
          } else {
            // No matching row makes the method return null rather than throw, so callers must
            // handle a missing clinic.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every clinic whose doctorId equals the argument; a doctor with no clinics gives an
  // empty list.
  @Override
  public Object getClinicsForDoctor(final String doctorId,
      final Continuation<? super List<ClinicEntity>> $completion) {
    // Uses equality rather than LIKE, so no wildcard matching applies to doctorId.
    final String _sql = "SELECT * FROM clinics WHERE doctorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, doctorId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClinicEntity>>() {
      @Override
      @NonNull
      public List<ClinicEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingTime");
          final int _cursorIndexOfClosingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closingTime");
          final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
          final int _cursorIndexOfPhotosJson = CursorUtil.getColumnIndexOrThrow(_cursor, "photosJson");
          final int _cursorIndexOfSpecialitiesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "specialitiesJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // Presized to the row count; with no matching rows the empty list is returned as is.
          final List<ClinicEntity> _result = new ArrayList<ClinicEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClinicEntity _item;
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpArea;
            _tmpArea = _cursor.getString(_cursorIndexOfArea);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpContactNumber;
            _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final String _tmpOpeningTime;
            _tmpOpeningTime = _cursor.getString(_cursorIndexOfOpeningTime);
            final String _tmpClosingTime;
            _tmpClosingTime = _cursor.getString(_cursorIndexOfClosingTime);
            final String _tmpWorkingDays;
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
            final String _tmpPhotosJson;
            _tmpPhotosJson = _cursor.getString(_cursorIndexOfPhotosJson);
            final String _tmpSpecialitiesJson;
            _tmpSpecialitiesJson = _cursor.getString(_cursorIndexOfSpecialitiesJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new ClinicEntity(_tmpClinicId,_tmpDoctorId,_tmpClinicName,_tmpAddress,_tmpArea,_tmpCity,_tmpState,_tmpPincode,_tmpLatitude,_tmpLongitude,_tmpContactNumber,_tmpPaNumber,_tmpOpeningTime,_tmpClosingTime,_tmpWorkingDays,_tmpPhotosJson,_tmpSpecialitiesJson,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Filters clinics by name and by area or address at the same time, and either filter can be
  // switched off. For example, query "" with area null returns every row. Query "care" with area
  // "North" returns rows whose clinicName contains "care" and whose area or address contains
  // "North".
  @Override
  public Object searchClinics(final String query, final String area,
      final Continuation<? super List<ClinicEntity>> $completion) {
    // SQLite's LIKE ignores ASCII letter case by default, so "care" also matches "Care". A percent
    // sign or underscore inside query or area acts as a wildcard, because the values are joined
    // into the pattern without escaping. A NULL clinicName, area or address fails the LIKE test
    // for that column.
    final String _sql = "\n"
            + "        SELECT * FROM clinics \n"
            + "        WHERE (? = '' OR clinicName LIKE '%' || ? || '%')\n"
            + "        AND (? IS NULL OR area LIKE '%' || ? || '%' OR address LIKE '%' || ? || '%')\n"
            + "    ";
    // Five placeholders in text order: the first two take query and the last three take area. They
    // must be bound in exactly this order to line up with the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Both name placeholders get the same query value. The first feeds the empty-string test that
    // turns the name filter off; the second builds the contains pattern.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    // A null area is bound as SQL NULL, which makes "? IS NULL" true and drops the area filter. An
    // empty, non-null area instead gives the pattern '%%'. That pattern matches any non-NULL area
    // or address, but the filter is still active.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    // The same null check repeats for the fourth and fifth slots, so all three area placeholders
    // always carry the same value.
    _argIndex = 4;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 5;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClinicEntity>>() {
      @Override
      @NonNull
      public List<ClinicEntity> call() throws Exception {
        // Runs on the query executor like the other reads; the column lookup and row mapping below
        // match getAllClinics.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingTime");
          final int _cursorIndexOfClosingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closingTime");
          final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
          final int _cursorIndexOfPhotosJson = CursorUtil.getColumnIndexOrThrow(_cursor, "photosJson");
          final int _cursorIndexOfSpecialitiesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "specialitiesJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final List<ClinicEntity> _result = new ArrayList<ClinicEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClinicEntity _item;
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpArea;
            _tmpArea = _cursor.getString(_cursorIndexOfArea);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpContactNumber;
            _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final String _tmpOpeningTime;
            _tmpOpeningTime = _cursor.getString(_cursorIndexOfOpeningTime);
            final String _tmpClosingTime;
            _tmpClosingTime = _cursor.getString(_cursorIndexOfClosingTime);
            final String _tmpWorkingDays;
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
            final String _tmpPhotosJson;
            _tmpPhotosJson = _cursor.getString(_cursorIndexOfPhotosJson);
            final String _tmpSpecialitiesJson;
            _tmpSpecialitiesJson = _cursor.getString(_cursorIndexOfSpecialitiesJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new ClinicEntity(_tmpClinicId,_tmpDoctorId,_tmpClinicName,_tmpAddress,_tmpArea,_tmpCity,_tmpState,_tmpPincode,_tmpLatitude,_tmpLongitude,_tmpContactNumber,_tmpPaNumber,_tmpOpeningTime,_tmpClosingTime,_tmpWorkingDays,_tmpPhotosJson,_tmpSpecialitiesJson,_tmpLastUpdated);
            _result.add(_item);
          }
          // Empty when no clinic passes both filters.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no type converters, since every column maps directly to a String,
  // double or long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
