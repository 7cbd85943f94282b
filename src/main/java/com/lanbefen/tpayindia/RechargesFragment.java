/*
 * Fragment whose view is just the inflated rechargeslayout, with no further setup.
 */
package com.lanbefen.tpayindia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RechargesFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to container.
		View rootView = inflater.inflate(R.layout.rechargeslayout, container, false);

		return rootView;
	}
}
