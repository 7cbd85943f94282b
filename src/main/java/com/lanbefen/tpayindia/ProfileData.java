/*
 * List adapter for the connections removal screen. Each row shows one ConnectionItem's number and
 * a check box, recycled through a ConnectionViewHolder2 kept in the row's tag. Every bind attaches
 * a new RowClickListener for that position. The listener toggles the check box and keeps
 * selectedItems, a list of number strings, in step with the owning activity.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

class ProfileData extends BaseAdapter implements View.OnClickListener {

	/* *************
	 * Declare Used
	 * Variables
	 * *************
	 */
	Activity activity;
	static int totalClicks = 0, maxItems = 0;
	/**
	 * The inflater is static, so constructing a new adapter replaces it for every instance.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * Holds number strings, not items or positions. RowClickListener adds and removes entries.
	 */
	ArrayList selectedItems = new ArrayList();
	/**
	 * Elements are cast to ConnectionItem here and in RowClickListener, so any other element type
	 * throws.
	 */
	ArrayList items;
	public Resources resources;

	// ConnectionItem object
	ConnectionItem selectedItem = null;
	int selectedIndex = 0;

	public ProfileData(Activity a, ArrayList d,
					   Resources resLocal) {
		/* *******
		 * Take
		 * Passed
		 * Values
		 * *******
		 */
		activity = a;
		items = d;
		resources = resLocal;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		// A size of 0 or less returns 0, which equals the size anyway, so the count is always
		// items.size().
		if (items.size() <= 0)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position boxed as an Integer rather than the ConnectionItem at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		/* *******
		 * Create
		 * row view
		 * of an Item
		 * *******
		 */
		View vi = convertView;
		ConnectionViewHolder2 holder;

		// convertView is null only when no row is available for reuse. Then the layout is inflated
		// once and its holder is stored in the tag.
		if (convertView == null) {

			/* ***********
			 * inflate the
			 * Layout /
			 * Row view
			 * ***********
			 */
			vi = inflater
					.inflate(R.layout.connectionsvariableremove, null);

			/* *********
			 * View Holder
			 * Object to
			 * improve
			 * performance
			 * *********
			 */
			holder = new ConnectionViewHolder2();
			holder.numberText = (TextView) vi.findViewById(R.id.connectionsnumbers);
			holder.checkBox = (CheckBox) vi.findViewById(R.id.connectionsremovecheckbox);

			// Table layout holding the check box and text view
			holder.tableLayout = (TableLayout) vi
					.findViewById(R.id.TableLayoutConnections);

			vi.setTag(holder);
		} else {
			holder = (ConnectionViewHolder2) vi.getTag();
		}
		selectedItem = null;
		// selectedItem is overwritten on each bind, so after a pass it holds whichever row was
		// bound last.
		selectedItem = (ConnectionItem) items.get(position);

		holder.numberText.setText(selectedItem.getNumber());

		// A number of a single space marks a placeholder row, whose check box is hidden.
		if (selectedItem.getNumber().equals(" ")) {
			holder.checkBox.setVisibility(View.GONE);
		} else
			holder.checkBox.setVisibility(View.VISIBLE);

		// A new listener is made on every bind because a recycled view may now show a different
		// position.
		RowClickListener rowClickListener = new RowClickListener(
				this, holder, position);
		vi.setOnClickListener(rowClickListener);

		return vi;
	}

	@Override
	public void onClick(View v) {
		Log.v("CustomAdapter", "=====Row button clicked=====");
	}
}
