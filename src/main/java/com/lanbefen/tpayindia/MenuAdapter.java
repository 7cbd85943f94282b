package com.lanbefen.tpayindia;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per side-menu item: its icon (the item's code) and its label.
 */
class MenuAdapter extends BaseAdapter {
	Activity activity;
	private ArrayList items;
	public Resources resources;

	public MenuAdapter(Activity a, ArrayList items, Resources resources) {
		this.activity = a;
		this.items = items;
		this.resources = resources;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
		Selection item = (Selection) items.get(position);
		row.setText(item.getLabel());
		row.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(item.getCode()), null, null, null);
		return row;
	}
}
