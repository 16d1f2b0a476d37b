/*
 * Shows an invited user's avatar, name, level and id, with four buttons. Each button dismisses
 * this dialog before it acts. Send-message passes the user to the controller's message view,
 * castle opens the player view, and delete opens InviteListPanel with the same owner and
 * invitation. Close only dismisses. The invited user comes from the invitation when the dialog is
 * built.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.ResourceReward;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class InvitedUserDialog extends BaseDialog implements View.OnClickListener{
	private ArmyInfo invitedUser;
	private ViewGroup iconLayout; 
	private Button sendMessageButton;
	private Button castleButton;
	private Button deleteButton;
	private Button closeButton;
	private CityData owner;
	private ResourceReward invitation;
	
	public InvitedUserDialog(CityData owner, ResourceReward invitation){
		super("选择操作", 1); 
		this.owner=owner;
		this.invitation=invitation;
		this.invitedUser=invitation.getUser();
	}
	
	@Override
	protected View createContentView() {
		return controller.inflate(R.layout.alert_manage_invited_user);
	}
	
	@Override
	public void show(){
		// When the invited user is the current player, button slot 0 is hidden, comparing both ids
		// as ints.
		if(invitedUser.getId().intValue() == GameState.playerData.getUserId()){
			hideButton(0);
		}
		// Views are looked up and listeners set on each show call, so a second show rebinds the
		// same buttons.
		iconLayout = (ViewGroup) contentView.findViewById(R.id.iconLayout);
		sendMessageButton = (Button) contentView.findViewById(R.id.sendMsgBtn);
		sendMessageButton.setOnClickListener(this);
		castleButton = (Button) contentView.findViewById(R.id.castleBtn);
		castleButton.setOnClickListener(this);
		deleteButton = (Button) contentView.findViewById(R.id.deleteInvitedBtn);
		deleteButton.setOnClickListener(this);	
		closeButton = (Button) contentView.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(this);
		// The avatar box is 81 units times AppContext.scale, so a scale of 2.0 gives 162 by 162.
		new AvatarLoader(invitedUser, iconLayout, AppContext.scale * 81.0F, AppContext.scale * 81.0F);
		ViewUtil.setText(contentView, R.id.name, (Object)invitedUser.getName());
		ViewUtil.setText(contentView, R.id.level, (Object)("等级:" + invitedUser.getLevel().intValue()));
		ViewUtil.setText(contentView, R.id.userId, (Object)("ID:" + invitedUser.getId().intValue()));
		// The parent show runs last, so the text and listeners are set before the dialog appears.
		super.show();
	}
	
	@Override
	public void onClick(View v) {
		// Buttons are matched by identity against the stored fields, and a click from any other
		// view does nothing.
		if(v == sendMessageButton){
			dismiss();
			controller.sendMessage(invitedUser);
			return;
		}
		if(v == closeButton){
			dismiss();
			return;
		}
		if(v == castleButton){
			dismiss();
			controller.showPlayer(invitedUser);
			return;
		}
		if(v == deleteButton){
			dismiss();
			new InviteListPanel(owner,invitation)
			.show();
		}
	}
	
}
