/*
 * Shows users as rows with avatar, name and ID. All binding happens in getView, which creates the
 * holder on inflate or reads it from a recycled view's tag. bindView is left empty.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.UserRecord;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class UserChooseAdapter extends BaseItemAdapter{

	public int getLayoutId() {
		return R.layout.user_choose_item;
	}

	public void bindView(View v, Object data, int pos) {

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		UserChooseHolder holder = null;
		if (view == null) {
			view = AppContext.getInstance().inflate(R.layout.user_choose_item);
			holder = new UserChooseHolder();
			holder.iconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.idView = (TextView) view.findViewById(R.id.id);
			view.setTag(holder);
		}else {
			holder = (UserChooseHolder) view.getTag();
		}
		
		// The avatar loader takes an ArmyInfo, so one is built carrying the user's id, icon and
		// name.
		UserRecord user = UserRecord.of(getItem(position));
		ArmyInfo armyInfo = new ArmyInfo();
		armyInfo.setId(user.getId());
		armyInfo.setFace(user.getIcon());
		armyInfo.setName(user.getName());
		new AvatarLoader(armyInfo, holder.iconLayout
				.findViewById(R.id.icon), 81 * AppContext.scale, 81
				* AppContext.scale);
		ViewUtil.setText(holder.nameView, user.getName());
		// The ID label is the user id after an "ID:" prefix.
		ViewUtil.setText(holder.idView, "ID:" + user.getId());
		return view;
	}
}
