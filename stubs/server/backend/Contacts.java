// Stand-in for the device's contacts provider (com.android.contacts) under Robolectric: a run puts contacts in
// with add(), which returns the data row's URI that a contact pick hands back.
package backend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

public class Contacts extends ContentProvider {

	static final List<String[]> rows = new ArrayList<String[]>();

	/** The device's contacts provider, empty: call at the start of each run. */
	public static void install() {
		rows.clear();
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	/** A contact with one phone number; the URI is what the pick's result intent carries. */
	public static Uri add(String name, String number) {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		String id = String.valueOf(rows.size() + 1);
		rows.add(new String[] { id, id, name, number, "1" });
		return Uri.withAppendedPath(Phone.CONTENT_URI, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String id = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment()
				: args != null && args.length > 0 ? args[0]
				: selection == null ? null : selection.replaceAll(".*=\\s*", "").trim();
		// Always these five columns, ignoring projection and sortOrder, where the platform's
		// contacts provider returns only the requested columns in order.
		MatrixCursor c = new MatrixCursor(new String[] { Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME,
				Phone.NUMBER, Phone.HAS_PHONE_NUMBER });
		for (String[] row : rows)
			if (id == null || row[0].equals(id))
				c.addRow(row);
		return c;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return Phone.CONTENT_ITEM_TYPE;
	}

	/**
	 * Stores nothing, unlike the platform provider, which inserts and returns the new row's URI.
	 */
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
