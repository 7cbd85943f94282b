/*
 * Builds the list on the connections screen from saved numbers held in
 * MyConnections.connectionsCursor. doInBackground only checks whether that cursor has rows.
 * onPostExecute then walks the rows from last to first on the UI thread and scans the device
 * contacts for a phone whose cleaned number equals each saved number. It adds one ConnectionItem
 * per row, labelled with the contact name on a match and with the number otherwise. Matching state
 * passes through the static MyConnections fields rawPhone, displayName and pickState. Finally it
 * re-queries the saved table and installs a ConnectionsAdapter on the list.
 */
package com.lanbefen.tpayindia;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

class ContactLoadTask extends AsyncTask<String, String, Integer> {

    /**
     * Created fresh in onPreExecute, so each execution starts with an empty list.
     */
    private ArrayList connectionList;
    final MyConnections connections;

    ContactLoadTask(MyConnections activity) {
        this.connections = activity;
    }

    /**
     * Returns 0 for an empty cursor and 1 otherwise; the params are ignored.
     */
    protected Integer countConnections(String... params) {
        if (connections.connectionsCursor.getCount() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * A result of 0 shows a toast and leaves the list view untouched.
     */
    protected void populateConnections(Integer result) {

        connections.connectionsCursor.moveToFirst();
        if (result == 0) {
            Toast.makeText(connections, "No Connections Found", Toast.LENGTH_SHORT)
                    .show();
        } else {

            // Walking from the last row back to before-first puts the items in reverse cursor
            // order; moveToPrevious at the loop's end advances the walk.
            connections.connectionsCursor.moveToLast();
            while (!connections.connectionsCursor.isBeforeFirst()) {

                ContentResolver cr = connections.getContentResolver();
                // The whole contacts table is queried again for every saved row.
                Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
                        null, null, null);
                // rawPhone and pickState are cleared for each saved row, so a match from the
                // previous row does not carry over.
                MyConnections.rawPhone = null;
                MyConnections.pickState = 0;

                if (cur.getCount() > 0) {

                    while (cur.moveToNext()) {

                        String id = cur.getString(cur
                                .getColumnIndex(ContactsContract.Contacts._ID));
                        MyConnections.displayName = cur.getString(cur
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        // Only contacts whose HAS_PHONE_NUMBER value parses above zero get a phone
                        // lookup.
                        if (Integer
                                .parseInt(cur.getString(cur
                                                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                                )) > 0) {
                            Cursor pCur = cr
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + " = ?",
                                            new String[]{id},
                                            null);

                            while (pCur.moveToNext()) {

                                MyConnections.rawPhone = pCur
                                        .getString(pCur
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // displayName is overwritten by each phone row's name, so after a
                                // match it holds the matched contact's name.
                                MyConnections.displayName = pCur
                                        .getString(pCur
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                                String phone = MyConnections.rawPhone;
                                // The leading "a" is a marker; after the loop tphone holds it
                                // followed by the phone's characters without spaces, dashes or
                                // brackets.
                                String tphone = "a";
                                for (char c : phone.toCharArray()) {
                                    if (c != ' ' && c != '-' && c != ')'
                                            && c != '(') {
                                        tphone += c;
                                    }
                                }
                                // tphonechar[0] is the first kept character; a number made only
                                // of spaces, dashes or brackets leaves the array empty.
                                char[] tphonechar = tphone.substring(1)
                                        .toCharArray();
                                // For example, "+12 345-678" becomes "a+12345678", and
                                // substring(4) drops the marker, the plus and the next two
                                // characters, leaving "345678". Without a plus, "(345) 678"
                                // becomes "a345678", and substring(1) leaves "345678".
                                if (tphonechar.length > 0 && tphonechar[0] == '+') {
                                    tphone = tphone.toString().substring(4);
                                } else {
                                    tphone = tphone.toString().substring(1);
                                }

                                // Column 0 of the saved cursor is the stored number; a match sets
                                // pickState to 1 and stops scanning this contact's phones, and the
                                // check below stops scanning further contacts.
                                if (tphone.equals(connections.connectionsCursor
                                        .getString(0))) {
                                    MyConnections.pickState = 1;
                                    break;
                                }
                                MyConnections.pickState = 0;
                            }
                            pCur.close();
                        }

                        if (MyConnections.pickState == 1) {
                            break;
                        }

                    }
                }
                cur.close();
                // A matched row shows the contact name as its number text, while keeping the saved
                // number as its phone and column 1 as its operator.
                if (MyConnections.pickState == 1) {
                    MyConnections.pickState = 2;
                    ConnectionItem cItem = new ConnectionItem();
                    cItem.setNumber(MyConnections.displayName);
                    cItem.setPhone(connections.connectionsCursor.getString(0));
                    cItem.setOperator(connections.connectionsCursor
                            .getString(1));
                    connectionList.add(cItem);
                }
                // pickState is reset to 2 after either branch; each row starts at 0, so a row with no
                // match is listed with its number.
                if (MyConnections.pickState == 0) {
                    MyConnections.pickState = 2;
                    ConnectionItem cItem = new ConnectionItem();
                    cItem.setNumber(connections.connectionsCursor.getString(0));
                    cItem.setPhone(connections.connectionsCursor.getString(0));
                    cItem.setOperator(connections.connectionsCursor
                            .getString(1));
                    connectionList.add(cItem);
                }
                connections.connectionsCursor.moveToPrevious();
            }

            // The cursor is replaced by a fresh query over Number and Network of connectionslist,
            // because the walk above leaves the old one before its first row.
            connections.connectionsCursor = connections.database.query(
                    "connectionslist", new String[]{"Number", "Network"},
                    null, null, null, null, null);
            connections.connectionsCursor.moveToFirst();
            // With four or more saved rows, two items with blank number and operator text are
            // appended after the real ones.
            if (connections.connectionsCursor.getCount() >= 4) {
                ConnectionItem cItem = new ConnectionItem();
                cItem.setNumber(" ");
                cItem.setOperator(" ");
                connectionList.add(cItem);
                ConnectionItem kItem = new ConnectionItem();
                kItem.setNumber(" ");
                kItem.setOperator(" ");
                connectionList.add(kItem);
            }

            Resources resource = connections.getResources();
            connections.connectionsList = (ListView) connections.findViewById(R.id.myconnectionslist);
            connections.connectionsList.setChoiceMode(android.R.layout.simple_list_item_multiple_choice);
            connections.store = new ConnectionsAdapter(connections.activity, connectionList, resource);
            connections.connectionsList.setAdapter(connections.store);


            // Build and send the event to the app tracker.
            connections.getTracker(
                    TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h()
                    .a("Connections Page Showing")
                    .b("Connections Page")
                    .c("Connections page Showing Event")
                    .a());

            Toast.makeText(connections, "Click Connection to Recharge", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Runs off the UI thread and only counts rows; all cursor walking and view work happens in
     * onPostExecute.
     */
    @Override
    protected Integer doInBackground(String... urls) {
        Integer results = countConnections(urls);
        return results;
    }

    @Override
    protected void onPostExecute(Integer result) {
        populateConnections(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        connectionList = new ArrayList();
    }
}
