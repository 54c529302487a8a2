/*
 * Binds a list of Karacter entries to row views that show each one's name, price, strength, count
 * and image. The caller sets the public money field, and each row is drawn as affordable or not by
 * comparing that value with the entry's price. Recycled rows reuse a ViewHolder stored in the
 * view's tag, so the lookups by id happen only once per inflated row.
 */
package com.fenririo.knightattacksilver.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenririo.knightattacksilver.R;
import com.fenririo.knightattacksilver.classes.karacters.Karacter;

import java.util.ArrayList;

public class KaracterAdapter extends BaseAdapter {
	/**
	 * Player funds as set by the caller; a new value shows up only when the list binds its rows
	 * again.
	 */
	public int money = 0;

	LayoutInflater inflater;
	Context context;
	ArrayList<Karacter> karacters;
	 
	private class ViewHolder {
		TextView tvName;
		TextView tvPrice;
		TextView tvStrength;
		TextView tvCount;
		ImageView imageView;
	}
	 
	public KaracterAdapter(Context context, ArrayList<Karacter> nKaracters) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.karacters = nKaracters;
	}
	 
	@Override
	public int getCount() {
		return karacters.size();
	}
	 
	@Override
	public Object getItem(int position) {
		return karacters.get(position);
	}
	 
	@Override
	public long getItemId(int position) {
		return 0;
	}
	 
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means there is no row to reuse, so a new one is inflated and its child views
		// are cached in a holder.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_karacter, null);
			holder.tvName = (TextView) view.findViewById(R.id.item_kitem_name);
			holder.tvPrice = (TextView) view.findViewById(R.id.item_kitem_price);
			holder.tvStrength = (TextView) view.findViewById(R.id.item_kitem_strength);
			holder.tvCount = (TextView) view.findViewById(R.id.item_kitem_count);
			holder.imageView = (ImageView) view.findViewById(R.id.item_kitem_image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
	 
		Karacter karacter = karacters.get(position);
		
		holder.tvName.setText(karacter.getNameId());
		holder.tvPrice.setText(String.valueOf(karacter.getPrice()));
		holder.tvStrength.setText(String.valueOf(karacter.getStrength()));
		holder.tvCount.setText(String.valueOf(karacter.getCount()));
		holder.imageView.setImageResource(karacter.getImageId());
		
		// The price is compared as a double, and equal amounts count as affordable. With money 50
		// and price 50 the price is black on the active background; with price 51 it is red on the
		// inactive one. Both branches set the colour and the background, so a recycled row never
		// keeps the previous item's styling.
		if(money>=karacter.getPrice().doubleValue()) {
			holder.tvPrice.setTextColor(Color.parseColor("#000000"));
			view.setBackgroundResource(R.drawable.bt_perso_active);
		} else {
			holder.tvPrice.setTextColor(Color.parseColor("#FF0000"));
			view.setBackgroundResource(R.drawable.bt_perso_inactive);
		}
	 
		return view;
	}
}
