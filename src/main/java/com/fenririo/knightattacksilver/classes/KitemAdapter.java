/*
 * Binds a list of Kitem entries to shop rows in the same way as the character list, but some parts
 * are optional. The strength line is removed when strength is 0, and the image is hidden unless
 * the image id is above 0. The caller-set money field decides whether each row is drawn as
 * affordable. Child views are cached in a ViewHolder kept in each row's tag and reused when a row
 * is recycled.
 */
package com.fenririo.knightattacksilver.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenririo.knightattacksilver.R;
import com.fenririo.knightattacksilver.classes.kitems.Kitem;

import java.util.ArrayList;

public class KitemAdapter extends BaseAdapter {
	/**
	 * Funds compared with each item's price when a row is bound; set by the caller.
	 */
	public int money = 0;

	LayoutInflater inflater;
	Context context;
	ArrayList<Kitem> kitems;
	 
	private class ViewHolder {
		TextView tvName;
		TextView tvPrice;
		TextView tvStrength;
		ImageView imageView;
		LinearLayout strengthLayout;
	}
	 
	public KitemAdapter(Context context, ArrayList<Kitem> nKitems) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.kitems = nKitems;
	}
	 
	@Override
	public int getCount() {
		return kitems.size();
	}
	 
	@Override
	public Object getItem(int position) {
		return kitems.get(position);
	}
	 
	@Override
	public long getItemId(int position) {
		return 0;
	}
	 
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_kitem, null);
			holder.tvName = (TextView) view.findViewById(R.id.item_kitem_name);
			holder.tvPrice = (TextView) view.findViewById(R.id.item_kitem_price);
			holder.strengthLayout = (LinearLayout) view.findViewById(R.id.item_kitem_strength_layout);
			holder.tvStrength = (TextView) view.findViewById(R.id.item_kitem_strength);
			holder.imageView = (ImageView) view.findViewById(R.id.item_kitem_image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
	 
		Kitem kitem = kitems.get(position);
		
		holder.tvName.setText(kitem.getNameId());
		holder.tvPrice.setText(String.valueOf(kitem.getPrice()));
		
		// GONE takes the strength line's space out of the row. Because rows are recycled, the else
		// branch has to make the line visible again, or a reused row could keep it hidden.
		if(kitem.getStrength()==0) {
			holder.strengthLayout.setVisibility(View.GONE);
		} else {
			holder.strengthLayout.setVisibility(View.VISIBLE);
			holder.tvStrength.setText(String.valueOf(kitem.getStrength()));
		}
		
		// An id of 0 or less means there is no image. INVISIBLE, unlike GONE, keeps the image's
		// space in the layout, and both branches set visibility explicitly for recycled rows.
		if(kitem.getImageId()>0) {
			holder.imageView.setImageResource(kitem.getImageId());
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			holder.imageView.setVisibility(View.INVISIBLE);
		}
		
		// Money equal to the price counts as affordable. For example, money 30 and price 30 give
		// black price text on the active background, while price 31 gives red text on the inactive
		// one.
		if(money>=kitem.getPrice().doubleValue()) {
			holder.tvPrice.setTextColor(Color.parseColor("#000000"));
			view.setBackgroundResource(R.drawable.bt_perso_active);
		} else {
			holder.tvPrice.setTextColor(Color.parseColor("#FF0000"));
			view.setBackgroundResource(R.drawable.bt_perso_inactive);
		}
	 
		return view;
	}
}
