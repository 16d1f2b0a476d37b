/*
 * Shows a store item in a dialog titled with its name, with its icon, type name and description.
 * The count and price views are hidden. show also sets a close button in slot 2.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class StoreItemDialog extends BaseDialog{
	private Item item;
	private ImageView iconView;
	private TextView typeView;
	private TextView countView;
	private TextView priceView;
	private TextView descView;
	
	public StoreItemDialog(Item item){
		super(item.getName(), 0);
		this.item = item;
		// The lookups run in the constructor, so contentView must already be built by the parent
		// constructor.
		iconView = (ImageView) contentView.findViewById(R.id.icon);
		typeView = (TextView) contentView.findViewById(R.id.type);
		countView = (TextView) contentView.findViewById(R.id.count);
		priceView = (TextView) contentView.findViewById(R.id.price);
		descView = (TextView) contentView.findViewById(R.id.desc);
	}

	@Override
	protected View createContentView() {
		return controller.inflateView(R.layout.alert_store_item, root);
	}
	
	@Override
	public void show(){
		// With no item, show does nothing and the dialog never appears.
		if(item != null){
			// The icon is loaded at 81 units times AppContext.scale in both width and height.
			new ImageLoader(item.getImage(), iconView, AppContext.scale * 81.0F, AppContext.scale * 81.0F);
			ViewUtil.setText(typeView, (Object)("类型：" + item.getTypeName()));
			ViewUtil.hide(countView);
			ViewUtil.hide(priceView);  
			ViewUtil.setText(descView, item.getDesc());
		    setButton(2, "关闭", closeListener);
			// The parent show comes after every view and the button are set, so the dialog opens
			// filled.
			super.show();
		}
	}

}
