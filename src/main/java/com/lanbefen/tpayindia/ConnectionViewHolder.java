/*
 * Caches the views of one connections row so that a recycled row skips repeated findViewById
 * lookups.
 */
package com.lanbefen.tpayindia;

import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

public class ConnectionViewHolder
{
    TextView  numberView;
    ImageView networkIcon;
    TableLayout connectionsTable;
}
