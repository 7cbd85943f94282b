/*
 * Builds the list of saved connections shown for removal, labelling each with a matching phone
 * contact's name when one exists. The background step only turns the connectionsCursor row count
 * into a 0 or 1 flag; the contact lookups, list building and adapter setup all run in
 * onPostExecute on the UI thread. Rows are visited from last to first, and with five or more
 * connections four blank rows are appended before the list is shown.
 */
package com.lanbefen.tpayindia;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

class ContactsLoadTask extends AsyncTask<String, Integer, Integer> 
{
	RemoveChoiceConnections connections;

	ContactsLoadTask(RemoveChoiceConnections connections) 
	{
		this.connections = connections;
	}

	/**
	 * Raw list of ConnectionItem rows, created anew in onPreExecute so each run starts empty.
	 */
	private ArrayList connectionItems;
	
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		connectionItems=new ArrayList();
	}
	 @Override
	protected Integer doInBackground(String... params) 
	{
		return countConnections(params);
	}
	 protected Integer countConnections(String[] params) 
	 {
		// Returns 0 for an empty connectionslist and 1 otherwise; showConnections uses it only to
		// choose between the toast and building the list.
		if (connections.connectionsCursor.getCount() == 0) 
		{
			return 0;
		} 
		else 
		{
			return 1;
		}
	}

	@Override
	protected void onPostExecute(Integer result) 
	{
		showConnections(result);
	}
	protected void showConnections(Integer result) 
	{
			connections.connectionsCursor.moveToFirst();
			if (result == 0) 
			{
				Toast.makeText(connections, "No Connections Found",Toast.LENGTH_SHORT).show();
			} 
			else {
				// Walks rows from last to first, so the list shows them in reverse query order;
				// moveToPrevious at the end of the body ends the loop once the cursor is before
				// the first row.
				connections.connectionsCursor.moveToLast();
				while (!connections.connectionsCursor.isBeforeFirst()) 
				{

					String phoneNumber2 = null;
					ContentResolver cr = connections.getContentResolver();
					// The whole contacts table is queried again for every connection row, and
					// contactNumber and matchState are reset so one row's result does not carry
					// into the next.
					Cursor c = cr.query(ContactsContract.Contacts.CONTENT_URI,null, null, null, null);
					RemoveChoiceConnections.contactNumber = null;
					RemoveChoiceConnections.matchState = 0;
					if (c.getCount() > 0) 
					{
						while (c.moveToNext()) 
						{
							String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
							RemoveChoiceConnections.contactName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
							if (Integer.parseInt(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0)
							{
								Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID+ " = ?", new String[] { id },null);
								while (pCur.moveToNext()) 
								{
									RemoveChoiceConnections.contactNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									RemoveChoiceConnections.contactName = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
									// The leading a keeps the string non-empty; separators are
									// dropped and the a is cut off again below. For +12 (34)
									// 5678-90 this builds a+1234567890, cleanedChars starts with a
									// plus, and substring(4) drops a+12, giving 34567890; a number
									// without a plus only loses the a.
									String phoneNumber = "a";
									char[] numberChars = RemoveChoiceConnections.contactNumber.toCharArray();
									for (char ch : numberChars) 
									{
										if (!(ch == ' '||ch=='-'||ch==')'||ch=='(')) 
										{
											phoneNumber = phoneNumber + ch;
										}
									}
									phoneNumber2 = null;
									char[] cleanedChars = phoneNumber.substring(1)
												.toCharArray();
									if (cleanedChars[0] == '+') 
									{
										phoneNumber2 = phoneNumber.toString()
												.substring(4);
									} 
									else 
									{
										phoneNumber2 = phoneNumber.toString()
												.substring(1);
									}
									// Compared with the Number column of the current connection
									// row; on a match the phone loop stops and the contact loop
									// breaks right after.
									if (phoneNumber2.equals(connections.connectionsCursor.getString(0)))
									{
										RemoveChoiceConnections.matchState = 1;
										break;
									}
									else 
									{
										RemoveChoiceConnections.matchState = 0;
									}
								}
								pCur.close();
							}

							if (RemoveChoiceConnections.matchState == 1)
							break;
						}
					}
					if (RemoveChoiceConnections.matchState == 1) 
					{
						// Set to 2 so the matchState == 0 block below does not add this row a
						// second time; the item shows the contact name saved from the matching
						// phone row in place of the number.
						RemoveChoiceConnections.matchState = 2;
						ConnectionItem connectionItem = new ConnectionItem();
						connectionItem.setNumber(RemoveChoiceConnections.contactName);
						connectionItem.setOperator(connections.connectionsCursor
								.getString(1));
						connectionItems.add(connectionItem);
					}
					// matchState starts at 0 for each row, so a row with no matching contact is
					// listed with its number.
					if (RemoveChoiceConnections.matchState == 0) 
					{
						ConnectionItem connectionItem = new ConnectionItem();
						connectionItem.setNumber(connections.connectionsCursor.getString(0));
						connectionItem.setOperator(connections.connectionsCursor.getString(1));
						connectionItems.add(connectionItem);
					}
					connections.connectionsCursor.moveToPrevious();
				}		
				// Requeried and left on the first row, since the walk above leaves the cursor
				// before the first row.
				connections.connectionsCursor = connections.database.query("connectionslist", new String[]
					{
						"Number","Network"
					}, null, null, null, null, null);
				connections.connectionsCursor.moveToFirst();
				// Four blank items are appended when there are five or more connections.
				if (connections.connectionsCursor.getCount() >= 5) 
				{
					ConnectionItem connectionItem = new ConnectionItem();
					connectionItem.setNumber(" ");
					connectionItem.setOperator(" ");
					connectionItems.add(connectionItem);

					ConnectionItem connectionItem1 = new ConnectionItem();
					connectionItem1.setNumber(" ");
					connectionItem1.setOperator(" ");
					connectionItems.add(connectionItem1);

					ConnectionItem connectionItem2 = new ConnectionItem();
					connectionItem2.setNumber(" ");
					connectionItem2.setOperator(" ");
					connectionItems.add(connectionItem2);

					ConnectionItem connectionItem3 = new ConnectionItem();
					connectionItem3.setNumber(" ");
					connectionItem3.setOperator(" ");
					connectionItems.add(connectionItem3);
				}

				Resources resources1 = connections.getResources();
				connections.connectionsList= (ListView) connections.findViewById(R.id.myconnectionslist);
				connections.connectionsList.setChoiceMode(android.R.layout.simple_list_item_multiple_choice);
				connections.removeAdapter = new ProfileData(connections.activity,connectionItems, resources1);
				connections.connectionsList.setAdapter(connections.removeAdapter);
				connections.getTracker(TrackerId3.APP_TRACKER).send(
						new HitBuilders.EventBuilder().setCategory("Remove Connections Show")
						.setAction("Remove Connections")
						.setLabel("Remove Connections Showing Event").build());
				Toast.makeText(connections, "Click Connection to Select",Toast.LENGTH_LONG).show();

			}
	}

}
