/*
 * Stores Record rows in one SQLite table and answers ranked lookups on it. addRecords writes a
 * batch inside a single transaction. Each get method joins the constant SQL fragments and passes
 * them to query, which turns the name and score columns of each row into a Record. The helper
 * lives in static fields and is shared per Application, so callers go through getRepository
 * instead of a constructor.
 */
package utils.mahmoudmabrok.thanawya3ama.dataLayer;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import utils.mahmoudmabrok.thanawya3ama.model.Record;

import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ALOM;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.RYADAH;

/**
 * The records of all raw files, kept in SQLite. Every list is ordered by score, highest first.
 */
public class Repository extends SQLiteOpenHelper {

    private static final String TABLE = "record";
    /**
     * Fragments are joined as ROWS or AVG, then the optional BY_GRADE, then AVG_END for averages,
     * then ORDER. Placeholders are bound in the order they appear, so the arguments must come as
     * set, year, grade.
     */
    private static final String ROWS = "SELECT name, score FROM record WHERE set_name = ? AND year = ?";
    /**
     * There is no year filter, so grouping by name folds every year into one row per college:
     * scores 390 and 392 give 391.
     */
    private static final String AVG = "SELECT name, AVG(score) AS score FROM record WHERE set_name = ?";
    /**
     * This must come before AVG_END, because SQL needs the WHERE condition ahead of GROUP BY.
     */
    private static final String BY_GRADE = " AND grade = ?";
    private static final String AVG_END = " GROUP BY name";
    /**
     * In the average queries "score" is the AVG alias, so the means are what get ranked.
     */
    private static final String ORDER = " ORDER BY score DESC";

    private static Repository repository;
    private static Application application;

    private Repository(Context context) {
        super(context, "records.db", null, 1);
    }

    /**
     * One instance per application; a new application (as each Robolectric test has) gets its own.
     */
    public static synchronized Repository getRepository(Application app) {
        // The check compares references, so only a different Application object gets a new helper.
        if (application != app) {
            repository = new Repository(app);
            application = app;
        }
        return repository;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Grade, set and year are TEXT, so lookups match only on exactly the same strings.
        db.execSQL("CREATE TABLE record (name TEXT, score REAL, grade TEXT, set_name TEXT, year TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long getCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public void addRecords(List<Record> records) {
        SQLiteDatabase db = getWritableDatabase();
        // If insertOrThrow throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the batch back, so a batch is stored whole or not at all.
        db.beginTransaction();
        try {
            for (Record record : records) {
                ContentValues values = new ContentValues();
                values.put("name", record.getName());
                values.put("score", record.getScore());
                values.put("grade", record.getGrade());
                values.put("set_name", record.getSet());
                values.put("year", record.getYear());
                db.insertOrThrow(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<Record> getRecords(String set, String year) {
        return query(ROWS + ORDER, set, year);
    }

    public List<Record> getAlom(String set, String year) {
        return query(ROWS + BY_GRADE + ORDER, set, year, ALOM);
    }

    public List<Record> getRyadah(String set, String year) {
        return query(ROWS + BY_GRADE + ORDER, set, year, RYADAH);
    }

    public List<Record> getRecordSetAvg(String set) {
        return query(AVG + AVG_END + ORDER, set);
    }

    public List<Record> getAlomAvg(String set) {
        return query(AVG + BY_GRADE + AVG_END + ORDER, set, ALOM);
    }

    public List<Record> getRyadahAvg(String set) {
        return query(AVG + BY_GRADE + AVG_END + ORDER, set, RYADAH);
    }

    /**
     * Arguments are bound as strings. The cursor is closed by try-with-resources, and a query with
     * no matching rows returns an empty list.
     */
    private List<Record> query(String sql, String... args) {
        List<Record> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // These Records carry only a name and a score; their grade, set and year stay
                // null.
                records.add(new Record(cursor.getString(0), cursor.getDouble(1)));
            }
        }
        return records;
    }
}
