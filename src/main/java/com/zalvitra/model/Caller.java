package com.zalvitra.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The other party of a call: the contact's name and photo when the number is in the contacts,
 * else the number itself and no photo.
 */
public class Caller {
    private String name;
    private String avatarUri;

    public Caller(Context context, String number) {
        this.name = number;
        if (number == null || number.isEmpty()) return;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                this.name = cursor.getString(0);
                this.avatarUri = cursor.getString(1);
            }
        } catch (SecurityException e) {
            // Without the contacts permission the caller is shown by number.
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public String getAvatarUri() {
        return avatarUri;
    }
}
