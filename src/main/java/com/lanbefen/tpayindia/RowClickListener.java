/*
 * Toggles a row's check box on click and mirrors the change in the adapter's selectedItems list.
 * It then hands the whole list to the hosting RemoveChoiceConnections activity.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class RowClickListener implements View.OnClickListener {
	final ProfileData adapter;
	final ConnectionViewHolder2 holder;
	final int position;

	RowClickListener(ProfileData adapter,
					 ConnectionViewHolder2 holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(false);
			// Unchecking removes entries whose string equals this row's number, looked up from
			// adapter.items by the stored position.
			for (int i = 0; i < adapter.selectedItems.size(); i++) {
				if (((ConnectionItem) adapter.items
						.get(position)).getNumber().equals(
						adapter.selectedItems.get(i))) {
					adapter.selectedItems.remove(i);
				}
			}
		} else {
			adapter.selectedItems.add(((ConnectionItem) adapter.items
					.get(position)).getNumber());
			holder.checkBox.setChecked(true);
		}

		// The adapter's activity must be a RemoveChoiceConnections, or this cast throws
		// ClassCastException.
		RemoveChoiceConnections removeChoiceConnections = (RemoveChoiceConnections) adapter.activity;
		removeChoiceConnections.saveDeletedNumbers(adapter.selectedItems);
	}
}
