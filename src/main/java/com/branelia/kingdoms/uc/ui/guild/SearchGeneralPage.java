/*
 * Collects player search criteria from a form and hands them to AppContext, which shows the
 * results; a click on the gender field opens a GenderDialog instead. initView must run first,
 * because onClick, buildSearchCondition and resetForm all use the two views it looks up.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.model.SearchCondition;
import com.branelia.kingdoms.uc.ui.dialog.GenderDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class SearchGeneralPage extends BasePage implements View.OnClickListener {
    private TextView searchButton;
	private TextView genderView;

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			AppContext.getInstance().showSearchResult(buildSearchCondition());
		} else if(v == genderView){
			new GenderDialog(genderView).show();
		}
	}
	
	private SearchCondition buildSearchCondition() {
		SearchCondition sc = new SearchCondition();
		// The gender view's tag must hold an integer here; resetForm sets it to 0.
		sc.setGender(Integer.valueOf(genderView.getTag().toString()));
		sc.setKeyword( ViewUtil.getChildText(content, R.id.name));
		// An empty user id field sends user id 0, while text such as "123" sends 123.
		if(!TextUtil2.isEmpty(ViewUtil.getChildText(content, R.id.userID)))
		{
			// an unparsable id falls back to a value that matches no user
			int userID = 2147483646;
			try {
				userID = Integer.valueOf(ViewUtil.getChildText(content, R.id.userID));
			} catch (Exception e) {
			}	
			sc.setUserId(userID);
		}else
			sc.setUserId(0);
		return sc;
	}

	@Override
	protected void initView() {
		super.setTitle("条件查找");
		super.setContentLayout(R.layout.search);
		searchButton = (TextView) content.findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		genderView = (TextView)content.findViewById(R.id.gender);
		genderView.setOnClickListener(this);
	}

	public void resetForm() {
		// The base refresh runs first, and the fields are cleared after it.
		super.refresh();
		ViewUtil.setText(content, R.id.userID, "");
		ViewUtil.setText(content, R.id.name, "");
		ViewUtil.setText(genderView, "不限");
		genderView.setTag(0);
	}

}
