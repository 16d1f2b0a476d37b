package com.branelia.kingdoms.uc.ui.dialog;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the downloaded client (update.apk in the app's external files) to the system installer,
 * read-only, at URI: from Android 7 on a file:// link may not leave the app. Not exported: the
 * installer reads it under the grant InstallDialog's intent carries.
 */
public final class UpdateProvider extends ContentProvider {
	static final Uri URI = Uri.parse("content://com.branelia.kingdoms.uc.update/update.apk");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(new File(getContext().getExternalFilesDir(null), "update.apk"),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
