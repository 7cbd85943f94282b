// Stand-in for the device's contacts provider under Robolectric: the contacts a run puts in, served at
// Contacts.CONTENT_URI and Phone.CONTENT_URI (also one row by id, and "contact_id = ?" or "contact_id = N").
package backend;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

public class Contacts extends ContentProvider {

	static final List<String[]> people = new ArrayList<String[]>();

	/** Puts a contact with one phone number into the provider; returns the phone row's uri (as a pick returns). */
	public static Uri add(String name, String number) {
		people.add(new String[] { String.valueOf(people.size() + 1), name, number });
		return ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, people.size());
	}

	/** The device's contacts provider, empty: call at the start of each run. */
	public static void install() {
		people.clear();
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		boolean phones = uri.getPath().startsWith("/data/phones");
		String id = uri.getPathSegments().size() > (phones ? 2 : 1) ? uri.getLastPathSegment() : null;
		if (selection != null && selection.contains("contact_id"))
			id = args != null ? args[0] : selection.substring(selection.indexOf('=') + 1).trim();
		MatrixCursor c = new MatrixCursor(new String[] { "_id", "contact_id", "display_name", "has_phone_number", "data1" });
		for (String[] p : people)
			if (id == null || id.equals(p[0]))
				c.addRow(new Object[] { p[0], p[0], p[1], "1", p[2] });
		return c;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
