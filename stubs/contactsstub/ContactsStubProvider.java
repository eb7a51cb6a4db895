// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// lacks: contacts and their phone numbers in an in-memory SQLite database, served under the URIs and
// columns of ContactsContract that the app reads and writes (Contacts, Phone, PhoneLookup).
package contactsstub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsStubProvider extends ContentProvider {
    private static final int CONTACTS = 1, CONTACT_ID = 2, CONTACT_LOOKUP_ID = 3, PHONES = 4, PHONE_ID = 5, PHONE_LOOKUP = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#", CONTACT_ID);
        MATCHER.addURI(a, "contacts/lookup/*/#", CONTACT_LOOKUP_ID);
        MATCHER.addURI(a, "data", PHONES);
        MATCHER.addURI(a, "data/#", PHONE_ID);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/phones/#", PHONE_ID);
        MATCHER.addURI(a, "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The database has no name, so it lives in memory and its contacts vanish when the helper
        // closes, unlike the platform provider, which keeps them on disk.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " photo_uri TEXT, custom_ringtone TEXT)");
                db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " contact_id INTEGER NOT NULL REFERENCES contacts(_id), data1 TEXT, data2 INTEGER)");
                // Lookup keys here are just the contact id as text, where the platform's are
                // opaque strings.
                db.execSQL("CREATE VIEW contacts_view AS SELECT c._id, c.display_name, c.photo_uri,"
                        + " c.custom_ringtone, CAST(c._id AS TEXT) AS lookup,"
                        + " EXISTS (SELECT 1 FROM phones p WHERE p.contact_id = c._id) AS has_phone_number FROM contacts c");
                // The data URIs serve only phone rows and give no mimetype column, whereas the
                // platform's data table holds every kind of contact data.
                db.execSQL("CREATE VIEW phones_view AS SELECT p._id, p.contact_id, p.contact_id AS raw_contact_id,"
                        + " p.data1, p.data2, c.display_name, c.photo_uri, c.custom_ringtone, CAST(c._id AS TEXT) AS lookup,"
                        + " 1 AS has_phone_number FROM phones p JOIN contacts c ON c._id = p.contact_id");
                db.execSQL("CREATE VIEW phone_lookup_view AS SELECT c._id, c._id AS contact_id, p._id AS data_id,"
                        + " p.data1 AS number, p.data2 AS type, c.display_name, c.photo_uri, c.custom_ringtone,"
                        + " CAST(c._id AS TEXT) AS lookup, 1 AS has_phone_number FROM phones p JOIN contacts c ON c._id = p.contact_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public void shutdown() {
        helper.close();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        String view;
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        switch (MATCHER.match(uri)) {
            case CONTACTS: view = "contacts_view"; break;
            case CONTACT_ID:
            // Only the trailing id picks the row and the lookup key segment is ignored, whereas
            // the platform falls back to the key when the id no longer matches.
            case CONTACT_LOOKUP_ID: view = "contacts_view"; byId(uri, where, args); break;
            case PHONES: view = "phones_view"; break;
            case PHONE_ID: view = "phones_view"; byId(uri, where, args); break;
            case PHONE_LOOKUP:
                // the provider compares numbers loosely (formatting and country prefix aside)
                view = "phone_lookup_view";
                List<String> ids = new ArrayList<>();
                try (Cursor phones = db.query("phones", new String[]{"_id", "data1"}, null, null, null, null, null)) {
                    while (phones.moveToNext()) {
                        if (PhoneNumberUtils.compare(phones.getString(1), uri.getLastPathSegment())) ids.add(phones.getString(0));
                    }
                }
                where.add("data_id IN (" + TextUtils.join(",", ids.stream().map(id -> "?").toArray()) + ")");
                args.addAll(ids);
                break;
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (!TextUtils.isEmpty(selection)) where.add("(" + selection + ")");
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        Cursor cursor = db.query(view, projection, where.isEmpty() ? null : TextUtils.join(" AND ", where),
                args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long id;
        switch (MATCHER.match(uri)) {
            // The platform provider refuses inserts into the aggregated contacts table and builds
            // contacts from raw contacts; this stub creates the contact row directly.
            case CONTACTS:
                id = db.insertOrThrow("contacts", null, keep(values, Contacts.DISPLAY_NAME, Contacts.PHOTO_URI, Contacts.CUSTOM_RINGTONE));
                break;
            case PHONES:
                ContentValues row = keep(values, Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE);
                // one raw contact per contact here, so a raw contact id names the contact
                if (!row.containsKey(Phone.CONTACT_ID)) row.put(Phone.CONTACT_ID, values.getAsLong(Phone.RAW_CONTACT_ID));
                id = db.insertOrThrow("phones", null, row);
                break;
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        switch (MATCHER.match(uri)) {
            case CONTACTS: break;
            case CONTACT_ID:
            case CONTACT_LOOKUP_ID: byId(uri, where, args); break;
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // like the provider, an update of a contact takes its own columns and ignores the others
        ContentValues row = keep(values, Contacts.DISPLAY_NAME, Contacts.PHOTO_URI, Contacts.CUSTOM_RINGTONE);
        if (row.size() == 0) return 0;
        if (!TextUtils.isEmpty(selection)) where.add("(" + selection + ")");
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        int count = helper.getWritableDatabase().update("contacts", row,
                where.isEmpty() ? null : TextUtils.join(" AND ", where), args.toArray(new String[0]));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // the app deletes no contacts; the user deletes one (with its numbers) in the contacts app
        if (MATCHER.match(uri) != CONTACT_ID) throw new UnsupportedOperationException("the app deletes no contacts");
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] id = {uri.getLastPathSegment()};
        db.delete("phones", "contact_id = ?", id);
        int count = db.delete("contacts", "_id = ?", id);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS: return Contacts.CONTENT_TYPE;
            case CONTACT_ID:
            case CONTACT_LOOKUP_ID: return Contacts.CONTENT_ITEM_TYPE;
            case PHONES: return Phone.CONTENT_TYPE;
            case PHONE_ID: return Phone.CONTENT_ITEM_TYPE;
            default: return null;
        }
    }

    private static void byId(Uri uri, List<String> where, List<String> args) {
        where.add("_id = ?");
        args.add(String.valueOf(ContentUris.parseId(uri)));
    }

    private static ContentValues keep(ContentValues values, String... columns) {
        ContentValues kept = new ContentValues();
        for (String column : columns) {
            if (values.containsKey(column)) kept.put(column, values.getAsString(column));
        }
        return kept;
    }
}
