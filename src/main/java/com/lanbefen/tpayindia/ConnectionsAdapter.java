/*
 * Binds a list of ConnectionItem objects to reusable rows that show a number and an operator icon.
 * getView inflates a row once and keeps its views in a ConnectionViewHolder stored as the view's
 * tag. On every bind it picks the icon by comparing the item's operator string exactly against a
 * fixed set of names. Each bind attaches a fresh ConnectionClickListener that carries the item's
 * phone and operator, and that listener hands them to the owning activity.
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
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

class ConnectionsAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Owning activity, which ConnectionClickListener casts to MyConnections, so the adapter must
     * be built with that activity for row clicks to work.
     */
    Activity activity;
    /**
     * Raw list that getView casts element by element to ConnectionItem, so it must hold only that
     * type.
     */
    private ArrayList items;
    public Resources resources;
    static int rowCounter = 0;
    /**
     * Static, so every adapter instance shares it and each constructor call replaces it; getView
     * relies on a constructor having run first.
     */
    private static    LayoutInflater inflater=null;
    /**
     * Reused by every getView call, so after a bind it refers to the most recently bound row's
     * item, not to any clicked row.
     */
    ConnectionItem selectedItem=null;
    int position=0;

    public ConnectionsAdapter(Activity a, ArrayList items, Resources resources)
    {
        activity=a;
        this.items=items;
        this.resources=resources;
        // Fetched once here and used for every row inflation in getView.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        // size() is never negative, so this guard only catches the empty case, which gives zero
        // rows and no getView calls.
        if(items.size()<=0) return 0;
        return items.size();
    }

    public Object getItem(int position)
    {
        // Returns the position itself rather than the ConnectionItem; getView reads the item from
        // items directly.
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view=convertView;
        ConnectionViewHolder holder=null;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once. A recycled row supplies the same holder through its tag.
        if(convertView==null)
        {       
            // A null parent inflates the row without attaching it; the list view adds the returned
            // view itself.
            view = inflater.inflate(R.layout.connectionsvariable, null);
            holder=new ConnectionViewHolder();
            holder.numberView=(TextView)view.findViewById(R.id.connectionsnumbers);
            holder.networkIcon=(ImageView)view.findViewById(R.id.connectionsnetwork);
            holder.connectionsTable=(TableLayout)view.findViewById(R.id.TableLayoutConnections);
            view.setTag(holder);
        }
        else 
            holder=(ConnectionViewHolder)view.getTag();

        selectedItem=null;
        // A position past the list end throws IndexOutOfBoundsException, and an element of another
        // type throws ClassCastException; neither is caught here.
        selectedItem=(ConnectionItem)items.get(position);
        // Every bind rewrites the number text, so a recycled row never keeps the previous item's
        // number.
        holder.numberView.setText(selectedItem.getNumber());

        // The icon tests below all run in turn with no else, so the last matching name wins.
        // Matching is exact and case-sensitive, so postpaid names must keep the two spaces in POST
        // PAID as written.
        if(selectedItem.getOperator().equals("AIRTEL POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.airtel));
        }
        if(selectedItem.getOperator().equals("BSNL POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.bsnl));
        }
        if(selectedItem.getOperator().equals("IDEA POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.idea));
        }
        if(selectedItem.getOperator().equals("RELAINCE CDMA POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancecdma));
        }

        if(selectedItem.getOperator().equals("RELAINCE GSM POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancegsm));
        }
        if(selectedItem.getOperator().equals("TATA DOCOMO POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tatadocomo));
        }
        if(selectedItem.getOperator().equals("TATA INDICOM POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.indicom));
        }
        if(selectedItem.getOperator().equals("VODAFONE POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.vodafone));
        }
        if(selectedItem.getOperator().equals("LOOP MOBILE POST  PAID"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.loopmobile));
        }
        // Prepaid mobile names follow, and several of them, such as BSNL and BSNL SPECIAL, map to
        // one shared drawable.
        if(selectedItem.getOperator().equals("AIRTEL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.airtel));
        }
        if(selectedItem.getOperator().equals("BSNL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.bsnl));
        }
        if(selectedItem.getOperator().equals("AIRCEL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.aircel));
        }
        if(selectedItem.getOperator().equals("BSNL SPECIAL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.bsnl));
        }
        // For example, an operator of IDEA fails every postpaid test and matches only this one, so
        // the row shows the idea drawable. IDEA POST  PAID would instead match only the earlier
        // postpaid test.
        if(selectedItem.getOperator().equals("IDEA"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.idea));
        }
        if(selectedItem.getOperator().equals("VODAFONE"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.vodafone));
        }

        // The GSM and SPECIAL forms reuse the same tatadocomo drawable as the postpaid entry.
        if(selectedItem.getOperator().equals("TATA DOCOMO GSM"))
        {       	
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tatadocomo));
        }
        if(selectedItem.getOperator().equals("TATA DOCOMO SPECIAL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tatadocomo));
        }
        if(selectedItem.getOperator().equals("UNINOR"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.uninor));
        }
        if(selectedItem.getOperator().equals("UNINOR SPECIAL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.uninor));
        }
        if(selectedItem.getOperator().equals("LOOP MOBILE"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.loopmobile));
        }
        // Names must equal the item's operator string character for character, so spellings such
        // as RELAINCE are significant here.
        if(selectedItem.getOperator().equals("RELAINCE"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancecdma));
        }
        if(selectedItem.getOperator().equals("RELAINCE GSM"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancegsm));
        }
        if(selectedItem.getOperator().equals("VIDEOCON"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.videocon));
        }
        if(selectedItem.getOperator().equals("VIDEOCON SPECIAL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.videocon));
        }
        if(selectedItem.getOperator().equals("STEL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.stel));
        }
        if(selectedItem.getOperator().equals("MTS"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mts));
        }	
        // Landline names reuse the mtnl, bsnl and airtel drawables of the mobile entries.
        if(selectedItem.getOperator().equals("MTNL TOPUP"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mtnl));
        }
        if(selectedItem.getOperator().equals("MTNL DELHI LANDLINE"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mtnl));
        }
        if(selectedItem.getOperator().equals("BSNL LANDLINE"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.bsnl));
        }
        if(selectedItem.getOperator().equals("MTNL MUMBAI"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mtnl));
        }
        if(selectedItem.getOperator().equals("MTNL MUMBAI SPECIAL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mtnl));
        }
        if(selectedItem.getOperator().equals("TATA WALKY"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tatawalky));
        }
        if(selectedItem.getOperator().equals("VIRGIN GSM"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.virginmobile));
        }
        if(selectedItem.getOperator().equals("VIRGIN CDMA"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.virgincdma));
        }
        // Each satellite television name has its own drawable.
        if(selectedItem.getOperator().equals("VIDEOCON DTH"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.videocondth));
        }
        if(selectedItem.getOperator().equals("SUN DIRECT DTH"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.sunhd));
        }
        if(selectedItem.getOperator().equals("AIRTEL DTH"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.airteldth));
        }
        if(selectedItem.getOperator().equals("TATA SKY"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tatasky));
        }
        if(selectedItem.getOperator().equals("AIRTEL LANDLINE"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.airtel));
        }
        if(selectedItem.getOperator().equals("DISH TV DTH"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.dishtv));
        }
        if(selectedItem.getOperator().equals("BIG TV"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.bigtv));
        }
        // Data card names use mixed case, unlike the upper-case mobile names above, and match only
        // in exactly that case.
        if(selectedItem.getOperator().equals("Tata Photon+"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tataphoton));
        }
        if(selectedItem.getOperator().equals("Reliance NetConnect 1X"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancenetconnect));
        }
        // All three NetConnect names resolve to the same reliancenetconnect drawable.
        if(selectedItem.getOperator().equals("Reliance NetConnect+"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancenetconnect));
        }
        if(selectedItem.getOperator().equals("Reliance NetConnect 3G"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.reliancenetconnect));
        }
        if(selectedItem.getOperator().equals("Tata Photon Whiz"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.tataphoton));
        }
        if(selectedItem.getOperator().equals("MTS MBrowse"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mbrowse));
        }
        if(selectedItem.getOperator().equals("MTS Mblaze"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mblaze));
        }
        if(selectedItem.getOperator().equals("MTNL Delhi"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mtnl));
        }
        if(selectedItem.getOperator().equals("MTNL Mumbai"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.mtnl));
        }
        // This BSNL test sets the same drawable as the earlier BSNL test, so an item that matches
        // both still ends with the bsnl icon.
        if(selectedItem.getOperator().equals("BSNL"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.bsnl));
        }
        if(selectedItem.getOperator().equals("Vodafone 3G"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.vodafone));
        }
        if(selectedItem.getOperator().equals("Aircel Pocket Internet"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.aircel));
        }
        if(selectedItem.getOperator().equals("EB"))
        {
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.ebbill));
        }
        // A single-space operator selects the white drawable, which replaces whatever icon a
        // recycled row had. Any other unmatched name, including an empty one, leaves the image
        // view untouched, so a recycled row keeps its previous icon.
        if(selectedItem.getOperator().equals(" "))
        {        	
        	holder.networkIcon.setImageDrawable(view.getResources().getDrawable(R.drawable.white));
        }
        
        // A new listener is set on every bind, replacing the one left by the row's earlier item.
        // It passes getPhone, not the displayed getNumber, as the number that processContact
        // receives.
        view.setOnClickListener(new ConnectionClickListener(this,selectedItem.getPhone(),selectedItem.getOperator()));
        return view;
    }

    /**
     * Only writes a verbose log line; row clicks are handled by the ConnectionClickListener set in
     * getView.
     */
    @Override
    public void onClick(View v)
    {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }       	
}
