/*
 * Serves one file through a content URI. openFile opens files/checkInImage.jpg in whatever mode
 * the caller asks for, and the other provider methods answer with nothing.
 */
package com.velravan.hr.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera app write the photo it takes to files/checkInImage.jpg, which the app reads back.
 * The capture intent's EXTRA_OUTPUT is CONTENT_URI; the system grants the camera write access.
 */
public class MyFileContentProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.velravan.hr.util.MyFileContentProvider/checkInImage.jpg");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The URI is never consulted, so every URI this provider receives opens the same file.
        File image = new File(getContext().getFilesDir(), "checkInImage.jpg");
        // parseMode turns a mode string such as "r" or "rw" into open flags; opening a missing
        // file for reading only throws FileNotFoundException.
        return ParcelFileDescriptor.open(image, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/jpeg, matching the single file served.
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Nothing is queried, inserted, deleted or updated here; the file is reached only through
        // openFile.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
