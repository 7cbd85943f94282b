/*
 * Caches the number text, check box and table layout of one inflated row so that
 * ProfileData.getView can fetch them from the row's tag instead of looking them up again.
 */
package com.lanbefen.tpayindia;

import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

/**********
 * 
 * Holds the views of one row
 * in the connections removal list
 * 
 **********/
public class ConnectionViewHolder2
{

	/**********
	 * Declare used 
	 * variables
	 * for CustomAdapter
	 **********/
	TextView numberText;
	CheckBox checkBox;

	// main Layout
	TableLayout tableLayout;
}
