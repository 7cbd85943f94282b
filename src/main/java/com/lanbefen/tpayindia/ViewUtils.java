/*
 * Two stateless static helpers. setViewsEnabled walks the tree depth-first and changes only
 * descendants, never the group passed in.
 */
package com.lanbefen.tpayindia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for the sliding side menu: dp to pixels, and switching a whole view tree on or off.
 */
class ViewUtils {

	static int dpToPx(int dp, Context context) {
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 5 dp at
		// density 1.5 is 7.5, then 8.0, then 8.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	static void setViewsEnabled(ViewGroup group, boolean enabled) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			child.setEnabled(enabled);
			if (child instanceof ViewGroup) {
				// Recursion reaches every nested level, so a view deep inside nested groups is
				// switched too.
				setViewsEnabled((ViewGroup) child, enabled);
			}
		}
	}
}
