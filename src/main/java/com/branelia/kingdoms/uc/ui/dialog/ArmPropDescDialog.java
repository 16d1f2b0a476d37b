package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ArmProperty;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.List;

/**
 * Dialog listing every cached arm property as one row holding its name and description.
 */
public final class ArmPropDescDialog extends BaseDialog{
	private ViewGroup descContainer;
	public ArmPropDescDialog() {
		super("属性介绍", 1);
		applyLayout();
		descContainer = (ViewGroup) rootView.findViewById(R.id.descLayout);
	}

	@Override
	protected View createContentView() {
		return controller.inflateViewNoAttach(R.layout.alert_arm_prop_desc, root);
	}

	@Override
	public void show() {
		// One row is inflated and appended per cache entry, so an empty cache leaves the container
		// empty. All rows are added before the base show runs.
		for (ArmProperty arm : (List<ArmProperty>) CacheManager.armPropCache.getAll()) {
			ViewGroup descItem = (ViewGroup)controller.inflate(R.layout.alert_arm_prop_desc_item);
			ViewUtil.setText(descItem, R.id.name, arm.getName());
			ViewUtil.setText(descItem, R.id.desc, arm.getDescription());
			ViewUtil.show(descItem);
			descContainer.addView(descItem);
		}

		super.show();
	}

}
