package io.belriza.command;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import io.belriza.Logger;

import java.io.File;

/**
 * A custom database corruption handler that deletes the database file when corruption is detected.
 */
public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {

  private final Logger logger;

  public DatabaseCorruptionHandler(final Logger logger) {
    this.logger = logger;
  }

  public final Logger getLogger() {
    return this.logger;
  }

  @Override
  public void onCorruption(final SQLiteDatabase sqLiteDatabase) {
    // A null database is ignored without logging.
    if (sqLiteDatabase != null) {
      final Logger logger = this.getLogger();
      if (logger != null) {
        // The path is logged before closing, while the handle is still open.
        logger.error(Intrinsics.stringPlus("Database corrupted: ", sqLiteDatabase.getPath()));
      }

      // The handle is closed first, then the file at its path and its journal/WAL/shm files are
      // deleted; the result of delete is not checked.
      sqLiteDatabase.close();
      SQLiteDatabase.deleteDatabase(new File(sqLiteDatabase.getPath()));
    }
  }
}
