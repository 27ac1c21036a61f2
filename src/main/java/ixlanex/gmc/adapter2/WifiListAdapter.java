/*
 * Lists networks, one row per UserShareInfoCustomDTO, with the network's name, the number of
 * entries in its wifi list and a button that opens the detail screen. WifiPassClickListener builds
 * a WifiDetailFragment for the tapped row and stores it in mShareInfoFragment. refreshShareInfo
 * later uses that field to ask the open screen to redraw. Rows are recycled through
 * WifiViewHolder, with positions carried in tags.
 */
package ixlanex.gmc.adapter2;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.shareinfo.WifiDetailFragment;
import ixlanex.gmc.dto.UserShareInfoCustomDTO;

public final class WifiListAdapter extends BaseAdapter {
   
	/**
	 * Holds the last detail fragment opened from this list; it is null until the first button tap
	 * and is replaced on each later tap.
	 */
	WifiDetailFragment mShareInfoFragment;
	
	private List<UserShareInfoCustomDTO> mItems = null;
    private LayoutInflater mInflater = null;
    FragmentActivity activity;
    
    public WifiListAdapter(List<UserShareInfoCustomDTO> items, FragmentActivity activity) {
    	mItems = items;
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }
    
    public UserShareInfoCustomDTO getShareInfo(int position) {
        return mItems.get(position);
    }
    
    /**
     * Forwards a refresh to the last opened detail fragment and does nothing before one has been
     * opened.
     */
    public void refreshShareInfo(){
    	if(mShareInfoFragment != null){
    		mShareInfoFragment.refresh();;
    	}
    }
    
	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {		
		return getShareInfo(position);
	}

	@Override
	public long getItemId(int position) {		
		// Every row reports id -1, so ids do not tell rows apart here.
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WifiViewHolder holder;

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_wifi, parent, false);
            
            holder = new WifiViewHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_wifi);
            holder.layout.setTag(position);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_wifi_name);
            holder.nameView.setTag(position);
            holder.passCountView = (TextView) convertView.findViewById(R.id.tv_quantity_pass);
            holder.passCountView.setTag(position);
            holder.viewPassButton = (Button)convertView.findViewById(R.id.bt_view_pass);
            // The listener is created once per inflated row and reads the position from the
            // button's tag at click time; that tag is reset on each bind below.
            holder.viewPassButton.setOnClickListener(new WifiPassClickListener(this));
            holder.viewPassButton.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (WifiViewHolder)convertView.getTag();
        }
        
        /**
         * <p> Tránh trường hợp cache vị trí 
         */  
        holder.layout.setTag(position);
        holder.nameView.setTag(position);
        holder.passCountView.setTag(position);
        holder.viewPassButton.setTag(position);

        if ((Integer) holder.nameView.getTag() == position) {
        	holder.nameView.setText(getShareInfo(position).getName());     
        	// The count text is the size of the wifi list followed by a string resource; for
        	// example, three entries give 3 and that text.
        	holder.passCountView.setText(getShareInfo(position).getListWifi().size() + " " + mInflater.getContext().getResources().getString(R.string.str_passwords));
        }

        return convertView;
	}
}
