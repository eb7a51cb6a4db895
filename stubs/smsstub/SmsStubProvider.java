// Stand-in for the phone's SMS provider (authority "sms", content://sms/...), which Robolectric does
// not have: messages are rows in SQLite with the columns the SMS screens read. content://sms lists
// every folder, content://sms/<folder> one folder (type 1 inbox, 2 sent, ...), content://sms/<id> and
// content://sms/<folder>/<id> one row, content://sms/conversations/<thread> one thread. An insert gets
// the folder's type, the current time and the thread of its address.
package smsstub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmsStubProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://sms");
    private static final List<String> FOLDERS = Arrays.asList("", "inbox", "sent", "draft", "outbox", "failed", "queued");
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
                        + " address TEXT, body TEXT, date INTEGER, date_sent INTEGER DEFAULT 0,"
                        + " read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, type INTEGER DEFAULT 1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The row filter a URI stands for, followed by the caller's own selection. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> clauses = new ArrayList<>();
        List<String> segments = uri.getPathSegments();
        for (int i = 0; i < segments.size(); i++) {
            String s = segments.get(i);
            if (s.equals("conversations") && i + 1 < segments.size()) {
                clauses.add("thread_id = ?");
                args.add(segments.get(++i));
            } else if (FOLDERS.indexOf(s) > 0) {
                clauses.add("type = ?");
                args.add(String.valueOf(FOLDERS.indexOf(s)));
            } else if (s.matches("\\d+")) {
                clauses.add("_id = ?");
                args.add(s);
            }
        }
        if (selection != null && !selection.isEmpty()) {
            clauses.add("(" + selection + ")");
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        }
        return clauses.isEmpty() ? null : String.join(" AND ", clauses);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        Cursor c = helper.getReadableDatabase().query("sms", projection != null && projection.length == 0 ? null : projection,
                where, args.toArray(new String[0]), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        SQLiteDatabase db = helper.getWritableDatabase();
        String folder = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        if (FOLDERS.indexOf(folder) > 0) v.put("type", FOLDERS.indexOf(folder));
        if (!v.containsKey("date")) v.put("date", System.currentTimeMillis());
        // A thread id comes from an earlier row with the same address, else one past the largest
        // thread id, and is 0 when there is no address; Android's SMS provider instead gets or
        // creates the thread in its own threads table.
        if (!v.containsKey("thread_id")) {
            String address = v.getAsString("address");
            long thread = address == null ? 0 : DatabaseUtils.longForQuery(db,
                    "SELECT COALESCE((SELECT thread_id FROM sms WHERE address = ? LIMIT 1),"
                            + " (SELECT COALESCE(MAX(thread_id), 0) + 1 FROM sms))", new String[]{address});
            v.put("thread_id", thread);
        }
        long id = db.insert("sms", null, v);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        int n = helper.getWritableDatabase().update("sms", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        int n = helper.getWritableDatabase().delete("sms", where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/sms";
    }
}
