/*
 * Shows honor ranking entries as list rows with avatar, name, rank badge, guild and description,
 * and opens the player's profile when a row is tapped. getView inflates a row once and caches its
 * views in a HonorRankHolder kept as the view tag, then calls bindView. bindView also stores the
 * entry in that holder, which is how onClick recovers the entry from the tapped view.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.HonorRankKind;
import com.branelia.kingdoms.uc.model.HonorRankEntry;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class HonorRankAdapter extends BaseItemAdapter implements View.OnClickListener{

	private HonorRankKind honorRank;
	
	public HonorRankAdapter(HonorRankKind honorRank){
		this.honorRank = honorRank;
	}
	
	public int getLayoutId() {
		return R.layout.honor_rank_item;
	}

	public void bindView(View v, Object data, int pos) {
		HonorRankHolder holder = (HonorRankHolder)v.getTag();
		HonorRankEntry entry = (HonorRankEntry) data;
		holder.rank = entry;
		
		// The avatar is requested at 81 scaled by AppContext.scale in both directions, and the new
		// loader is not kept.
		new AvatarLoader(entry.getUser(), holder.icon,
				81 * AppContext.scale, 81 * AppContext.scale);
		ViewUtil.setText(holder.name, entry.getName());
		
		// Position 0 gets its own background and the ranking kind's title. Every other row shows a
		// 1-based label, so position 4 reads "NO.5".
		if (getPosition(entry) == 0) {
			// 第一名展示
			ViewUtil.setBackground(holder.frame, Integer.valueOf(R.drawable.rank_no_one));
			ViewUtil.setText(holder.frame, R.id.honorRank, TextUtil2
					.color(honorRank.getTitle(), R.color.k7_color4));
		} else {
			ViewUtil.setBackground(holder.frame, Integer.valueOf(R.drawable.rank_no));
			ViewUtil.setText(holder.frame, R.id.honorRank, TextUtil2.color("NO."
					+ (getPosition(entry) + 1), R.color.k7_color9));
		}
		// With no guild the line keeps the same prefix and shows a "none" value rather than being
		// hidden.
		if (entry.getGuild() != null){
			ViewUtil.setText(holder.guild, "家族:" + entry.getGuild().getName());
		} else {
			ViewUtil.setText(holder.guild, "家族:无");
		}
		
		ViewUtil.setText(holder.desc, entry.getDesc(honorRank), true);
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = AppContext.getInstance().inflate(R.layout.honor_rank_item);
			HonorRankHolder holder = new HonorRankHolder(this);
			holder.icon = view.findViewById(R.id.icon);
			holder.frame = view.findViewById(R.id.honorRankFrame);
			// The frame is shown and the reward child hidden only when a row is inflated; recycled
			// rows keep that state.
			ViewUtil.show(holder.frame);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.guild = (TextView) view.findViewById(R.id.guild);
			holder.desc = (TextView) view.findViewById(R.id.desc);
			ViewUtil.hideChild(view, R.id.reward);
			view.setTag(holder);
		}
		// The listener is set on every bind, so a recycled row always dispatches to this adapter.
		view.setOnClickListener(this);
		bindView(view, getItem(position), position);
		
		return view;
	}

	public void onClick(View v) {
		HonorRankHolder holder = (HonorRankHolder)v.getTag();
		HonorRankEntry entry = holder.rank;
		AppContext.getInstance().showPlayer(entry.getUser());
	}

}
