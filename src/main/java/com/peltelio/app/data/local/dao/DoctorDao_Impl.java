/*
 * Stores doctor records in the `doctors` table and turns query rows back into DoctorEntity
 * objects, all behind suspend-style methods and one observable Flow. Both insert methods share one
 * insertion adapter, built in the constructor, and run it inside an explicit transaction on the
 * database's write path through CoroutinesRoom.execute. The three one-shot reads each acquire a
 * pooled RoomSQLiteQuery, bind their arguments, read columns by name into new entities, and
 * release the statement when the cursor is done. getSavedDoctors instead builds a Flow that
 * re-runs one kept statement whenever `doctors` or `favourite_doctors` changes, so it frees that
 * statement only in finalize. Every read maps the same 23 columns in the same order, matching the
 * entity constructor.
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

import com.peltelio.app.data.local.entity.DoctorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of {@link DoctorDao} for accessing doctor data in the local database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorDao_Impl implements DoctorDao {
  // Database handle shared by every method here; each query, transaction and flow runs against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertDoctors and insertDoctor, so both write
  // paths use the same SQL and the same column binding.
  private final EntityInsertionAdapter<DoctorEntity> __insertionAdapterOfDoctorEntity;

  public DoctorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorEntity = new EntityInsertionAdapter<DoctorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a write that breaks a uniqueness constraint delete the old row
        // and store the new one instead of failing. The 23 placeholders are positional, so the
        // column list here must stay in the same order as the bind indices 1 to 23 below.
        return "INSERT OR REPLACE INTO `doctors` (`doctorId`,`name`,`speciality`,`qualification`,`experience`,`registrationNumber`,`rating`,`reviewCount`,`verifiedStatus`,`consultationFee`,`photoUrl`,`about`,`clinicId`,`clinicName`,`clinicAddress`,`clinicTimings`,`clinicContactNumber`,`paNumber`,`distanceKm`,`latitude`,`longitude`,`availableSlotsJson`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the prepared statement, one getter per placeholder; index n fills
      // the n-th column named in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DoctorEntity entity) {
        // String columns are bound with bindString and no null branch, unlike the optional search
        // parameters in searchDoctors, so every string getter is expected to return a value.
        statement.bindString(1, entity.getDoctorId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSpeciality());
        statement.bindString(4, entity.getQualification());
        statement.bindLong(5, entity.getExperience());
        statement.bindString(6, entity.getRegistrationNumber());
        statement.bindDouble(7, entity.getRating());
        statement.bindLong(8, entity.getReviewCount());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read paths turn any
        // nonzero value back into true.
        final int _tmp = entity.getVerifiedStatus() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // The fee is widened to long for binding and read back with getInt, so values outside the
        // int range would not survive a round trip.
        statement.bindLong(10, entity.getConsultationFee());
        statement.bindString(11, entity.getPhotoUrl());
        statement.bindString(12, entity.getAbout());
        statement.bindString(13, entity.getClinicId());
        statement.bindString(14, entity.getClinicName());
        statement.bindString(15, entity.getClinicAddress());
        statement.bindString(16, entity.getClinicTimings());
        statement.bindString(17, entity.getClinicContactNumber());
        statement.bindString(18, entity.getPaNumber());
        statement.bindDouble(19, entity.getDistanceKm());
        statement.bindDouble(20, entity.getLatitude());
        statement.bindDouble(21, entity.getLongitude());
        statement.bindString(22, entity.getAvailableSlotsJson());
        // Last placeholder; adding a column means growing the column list, the placeholder count
        // and this index sequence together.
        statement.bindLong(23, entity.getLastUpdated());
      }
    };
  }

  // Returns Object and takes a Continuation because this is the Java form of a Kotlin suspend
  // function; the value handed back is either Unit or the coroutine suspension marker.
  @Override
  public Object insertDoctors(final List<DoctorEntity> doctors,
      final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the callable as a transaction-bound write
    // rather than a plain read.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Wrapping the whole list in one transaction makes the batch all-or-nothing: if any row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
        // already written in this call.
        __db.beginTransaction();
        try {
          // The adapter loops over the list and executes the statement once per entity; an empty
          // list writes nothing and the empty transaction still commits.
          __insertionAdapterOfDoctorEntity.insert(doctors);
          // Marks the transaction for commit; it is reached only when every insert has returned
          // without throwing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure so the transaction is always closed; without
          // setTransactionSuccessful having run, closing it rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity counterpart of insertDoctors, with the same replace-on-conflict behaviour and
  // the same transaction handling.
  @Override
  public Object insertDoctor(final DoctorEntity doctor,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction holds one statement, but keeps the same commit-or-rollback shape as the
        // batch insert.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDoctorEntity.insert(doctor);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every row of `doctors` with no filter or ordering, so the list follows whatever order
  // SQLite returns.
  @Override
  public Object getAllDoctors(final Continuation<? super List<DoctorEntity>> $completion) {
    final String _sql = "SELECT * FROM doctors";
    // Takes a statement from Room's shared pool sized for zero arguments; it must be released
    // exactly once after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine signal the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this as a plain read, not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DoctorEntity>>() {
      @Override
      @NonNull
      public List<DoctorEntity> call() throws Exception {
        // The false argument passes on copying the whole result into memory, so the cursor is read
        // row by row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, so the loop does no name
          // lookups and the physical column order of SELECT * does not matter; a column missing
          // from the table makes this throw.
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality");
          final int _cursorIndexOfQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "qualification");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfVerifiedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedStatus");
          final int _cursorIndexOfConsultationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "consultationFee");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfClinicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicAddress");
          final int _cursorIndexOfClinicTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicTimings");
          final int _cursorIndexOfClinicContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicContactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAvailableSlotsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSlotsJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // The list is sized from the row count up front; a table with no rows gives an empty
          // list, never null.
          final List<DoctorEntity> _result = new ArrayList<DoctorEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext both advances and reports
          // whether a row exists.
          while (_cursor.moveToNext()) {
            final DoctorEntity _item;
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSpeciality;
            _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality);
            final String _tmpQualification;
            _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final String _tmpRegistrationNumber;
            _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            final boolean _tmpVerifiedStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerifiedStatus);
            // Any nonzero integer maps to true; for example a stored 1 or 2 both give true, and
            // only 0 gives false.
            _tmpVerifiedStatus = _tmp != 0;
            final int _tmpConsultationFee;
            _tmpConsultationFee = _cursor.getInt(_cursorIndexOfConsultationFee);
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpClinicAddress;
            _tmpClinicAddress = _cursor.getString(_cursorIndexOfClinicAddress);
            final String _tmpClinicTimings;
            _tmpClinicTimings = _cursor.getString(_cursorIndexOfClinicTimings);
            final String _tmpClinicContactNumber;
            _tmpClinicContactNumber = _cursor.getString(_cursorIndexOfClinicContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final double _tmpDistanceKm;
            _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAvailableSlotsJson;
            _tmpAvailableSlotsJson = _cursor.getString(_cursorIndexOfAvailableSlotsJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // Arguments are positional and must follow DoctorEntity's constructor order exactly;
            // two values of the same type swapped here would compile but land in the wrong fields.
            _item = new DoctorEntity(_tmpDoctorId,_tmpName,_tmpSpeciality,_tmpQualification,_tmpExperience,_tmpRegistrationNumber,_tmpRating,_tmpReviewCount,_tmpVerifiedStatus,_tmpConsultationFee,_tmpPhotoUrl,_tmpAbout,_tmpClinicId,_tmpClinicName,_tmpClinicAddress,_tmpClinicTimings,_tmpClinicContactNumber,_tmpPaNumber,_tmpDistanceKm,_tmpLatitude,_tmpLongitude,_tmpAvailableSlotsJson,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled statement are freed in finally so an exception while mapping still
          // closes both; the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one doctor by id and hands back null when no row matches.
  @Override
  public Object getDoctorById(final String doctorId,
      final Continuation<? super DoctorEntity> $completion) {
    // LIMIT 1 stops the scan at the first match; if several rows shared an id, only the first
    // returned by SQLite would be used.
    final String _sql = "SELECT * FROM doctors WHERE doctorId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter instead of being pasted into the SQL text, so quotes or other
    // characters in it cannot change the statement.
    _statement.bindString(_argIndex, doctorId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable is marked Nullable because an absent id produces null instead of an exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DoctorEntity>() {
      @Override
      @Nullable
      public DoctorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality");
          final int _cursorIndexOfQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "qualification");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfVerifiedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedStatus");
          final int _cursorIndexOfConsultationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "consultationFee");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfClinicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicAddress");
          final int _cursorIndexOfClinicTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicTimings");
          final int _cursorIndexOfClinicContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicContactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAvailableSlotsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSlotsJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final DoctorEntity _result;
          // moveToFirst returns false on an empty result, which sends control to the null branch;
          // there is no loop because at most one row can come back.
          if (_cursor.moveToFirst()) {
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSpeciality;
            _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality);
            final String _tmpQualification;
            _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final String _tmpRegistrationNumber;
            _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            final boolean _tmpVerifiedStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerifiedStatus);
            _tmpVerifiedStatus = _tmp != 0;
            final int _tmpConsultationFee;
            _tmpConsultationFee = _cursor.getInt(_cursorIndexOfConsultationFee);
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpClinicAddress;
            _tmpClinicAddress = _cursor.getString(_cursorIndexOfClinicAddress);
            final String _tmpClinicTimings;
            _tmpClinicTimings = _cursor.getString(_cursorIndexOfClinicTimings);
            final String _tmpClinicContactNumber;
            _tmpClinicContactNumber = _cursor.getString(_cursorIndexOfClinicContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final double _tmpDistanceKm;
            _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAvailableSlotsJson;
            _tmpAvailableSlotsJson = _cursor.getString(_cursorIndexOfAvailableSlotsJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new DoctorEntity(_tmpDoctorId,_tmpName,_tmpSpeciality,_tmpQualification,_tmpExperience,_tmpRegistrationNumber,_tmpRating,_tmpReviewCount,_tmpVerifiedStatus,_tmpConsultationFee,_tmpPhotoUrl,_tmpAbout,_tmpClinicId,_tmpClinicName,_tmpClinicAddress,_tmpClinicTimings,_tmpClinicContactNumber,_tmpPaNumber,_tmpDistanceKm,_tmpLatitude,_tmpLongitude,_tmpAvailableSlotsJson,_tmpLastUpdated);
          } else {
            // No row for this id: the caller receives null, not an empty entity.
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

  // Filters doctors by free text, an exact speciality and an address fragment, any of which can be
  // switched off.
  @Override
  public Object searchDoctors(final String query, final String speciality, final String area,
      final Continuation<? super List<DoctorEntity>> $completion) {
    // Seven placeholders: the text query fills three, speciality two and area two, because each
    // appears once in its IS NULL or empty check and again in its comparison. An empty query
    // matches every row; otherwise name or clinicName must contain it. A null speciality or area
    // disables that clause. Example: query "card", speciality null, area "North" keeps rows whose
    // name or clinic name contains "card" and whose clinicAddress contains "North". SQLite's LIKE
    // ignores ASCII case, so "Card" behaves the same.
    final String _sql = "\n"
            + "        SELECT * FROM doctors \n"
            + "        WHERE (? = '' OR name LIKE '%' || ? || '%' OR clinicName LIKE '%' || ? || '%')\n"
            + "        AND (? IS NULL OR speciality = ?)\n"
            + "        AND (? IS NULL OR clinicAddress LIKE '%' || ? || '%')\n"
            + "    ";
    // The argument count must equal the number of question marks in the SQL text, here 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // The text query is bound without a null check, so callers pass an empty string rather than
    // null to mean no text filter.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    // Null is bound as SQL NULL so that `? IS NULL` is true and the speciality clause passes for
    // every row. An empty string does not switch the filter off; it matches only rows whose
    // speciality is exactly empty.
    if (speciality == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speciality);
    }
    _argIndex = 5;
    // The second speciality slot must get the same value as the first, or the IS NULL check and
    // the equality test would disagree.
    if (speciality == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speciality);
    }
    _argIndex = 6;
    // A null area disables the address clause. An empty string area produces LIKE '%%', which
    // matches any non-null address, so it acts almost like no filter.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 7;
    // Mirrors slot 6 so that the null check and the LIKE test see the same area value.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a cancellable plain read, like getAllDoctors, and returns an empty list when nothing
    // matches.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DoctorEntity>>() {
      @Override
      @NonNull
      public List<DoctorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping are the same as in getAllDoctors; a change to the
          // entity's columns must be made in all four read paths.
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality");
          final int _cursorIndexOfQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "qualification");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfVerifiedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedStatus");
          final int _cursorIndexOfConsultationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "consultationFee");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfClinicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicAddress");
          final int _cursorIndexOfClinicTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicTimings");
          final int _cursorIndexOfClinicContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicContactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAvailableSlotsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSlotsJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final List<DoctorEntity> _result = new ArrayList<DoctorEntity>(_cursor.getCount());
          // Each matching row becomes one entity, in whatever order SQLite returns; the query has
          // no ORDER BY.
          while (_cursor.moveToNext()) {
            final DoctorEntity _item;
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSpeciality;
            _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality);
            final String _tmpQualification;
            _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final String _tmpRegistrationNumber;
            _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            final boolean _tmpVerifiedStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerifiedStatus);
            _tmpVerifiedStatus = _tmp != 0;
            final int _tmpConsultationFee;
            _tmpConsultationFee = _cursor.getInt(_cursorIndexOfConsultationFee);
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpClinicAddress;
            _tmpClinicAddress = _cursor.getString(_cursorIndexOfClinicAddress);
            final String _tmpClinicTimings;
            _tmpClinicTimings = _cursor.getString(_cursorIndexOfClinicTimings);
            final String _tmpClinicContactNumber;
            _tmpClinicContactNumber = _cursor.getString(_cursorIndexOfClinicContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final double _tmpDistanceKm;
            _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAvailableSlotsJson;
            _tmpAvailableSlotsJson = _cursor.getString(_cursorIndexOfAvailableSlotsJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new DoctorEntity(_tmpDoctorId,_tmpName,_tmpSpeciality,_tmpQualification,_tmpExperience,_tmpRegistrationNumber,_tmpRating,_tmpReviewCount,_tmpVerifiedStatus,_tmpConsultationFee,_tmpPhotoUrl,_tmpAbout,_tmpClinicId,_tmpClinicName,_tmpClinicAddress,_tmpClinicTimings,_tmpClinicContactNumber,_tmpPaNumber,_tmpDistanceKm,_tmpLatitude,_tmpLongitude,_tmpAvailableSlotsJson,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Freed in finally, as in the other one-shot reads, because this statement is used for
          // one execution only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a live stream of favourited doctors instead of a one-time result, so collectors see
  // new lists as favourites or doctor rows change.
  @Override
  public Flow<List<DoctorEntity>> getSavedDoctors() {
    // The inner join keeps only doctors that have a row in favourite_doctors; a favourite whose
    // doctorId has no doctor row is dropped. Each matching favourite row yields one result row,
    // with the most recent savedDate first.
    final String _sql = "\n"
            + "        SELECT d.* FROM doctors d\n"
            + "        INNER JOIN favourite_doctors f ON d.doctorId = f.doctorId\n"
            + "        ORDER BY f.savedDate DESC\n"
            + "    ";
    // Acquired once and kept for the life of the flow, because the same statement is executed
    // again on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names tell Room which tables to watch: a write to either `doctors` or
    // `favourite_doctors` reruns the callable and emits a fresh list. The false argument means
    // each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"doctors",
        "favourite_doctors"}, new Callable<List<DoctorEntity>>() {
      @Override
      @NonNull
      public List<DoctorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // d.* yields the doctor table's own column names, so the same name-based lookup as the
          // other reads works after the join.
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "speciality");
          final int _cursorIndexOfQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "qualification");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfVerifiedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedStatus");
          final int _cursorIndexOfConsultationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "consultationFee");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
          final int _cursorIndexOfClinicName = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
          final int _cursorIndexOfClinicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicAddress");
          final int _cursorIndexOfClinicTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicTimings");
          final int _cursorIndexOfClinicContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicContactNumber");
          final int _cursorIndexOfPaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paNumber");
          final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAvailableSlotsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSlotsJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final List<DoctorEntity> _result = new ArrayList<DoctorEntity>(_cursor.getCount());
          // Rows arrive already ordered by savedDate, and appending keeps that order in the
          // emitted list.
          while (_cursor.moveToNext()) {
            final DoctorEntity _item;
            final String _tmpDoctorId;
            _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSpeciality;
            _tmpSpeciality = _cursor.getString(_cursorIndexOfSpeciality);
            final String _tmpQualification;
            _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final String _tmpRegistrationNumber;
            _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            final boolean _tmpVerifiedStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerifiedStatus);
            _tmpVerifiedStatus = _tmp != 0;
            final int _tmpConsultationFee;
            _tmpConsultationFee = _cursor.getInt(_cursorIndexOfConsultationFee);
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpClinicId;
            _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
            final String _tmpClinicName;
            _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
            final String _tmpClinicAddress;
            _tmpClinicAddress = _cursor.getString(_cursorIndexOfClinicAddress);
            final String _tmpClinicTimings;
            _tmpClinicTimings = _cursor.getString(_cursorIndexOfClinicTimings);
            final String _tmpClinicContactNumber;
            _tmpClinicContactNumber = _cursor.getString(_cursorIndexOfClinicContactNumber);
            final String _tmpPaNumber;
            _tmpPaNumber = _cursor.getString(_cursorIndexOfPaNumber);
            final double _tmpDistanceKm;
            _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAvailableSlotsJson;
            _tmpAvailableSlotsJson = _cursor.getString(_cursorIndexOfAvailableSlotsJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new DoctorEntity(_tmpDoctorId,_tmpName,_tmpSpeciality,_tmpQualification,_tmpExperience,_tmpRegistrationNumber,_tmpRating,_tmpReviewCount,_tmpVerifiedStatus,_tmpConsultationFee,_tmpPhotoUrl,_tmpAbout,_tmpClinicId,_tmpClinicName,_tmpClinicAddress,_tmpClinicTimings,_tmpClinicContactNumber,_tmpPaNumber,_tmpDistanceKm,_tmpLatitude,_tmpLongitude,_tmpAvailableSlotsJson,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; releasing the statement here would break the
          // next rerun of this callable.
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable is no longer reachable and is finalized,
      // since no single run can tell when the flow has ended.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports the type converters this DAO depends on; none are needed because every field maps to a
  // SQLite type directly, and the boolean flag is converted inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list tells the database builder there are no converter classes to provide for this
    // DAO.
    return Collections.emptyList();
  }
}
