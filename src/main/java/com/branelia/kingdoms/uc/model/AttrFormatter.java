package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ResultInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The result a server action hands back (ServerFacade once also called it ActionResult): its
 * message, the changed player, heroes and fiefs, and the items it costs or gives. The static
 * helpers name an attribute's icon.
 */
public final class AttrFormatter {
	private String		msg, title, costDesc;
	private int			price, count, itemId, staminaCost;
	private Account		user;
	private List		heroes, fiefUpdates, generals;
	private ArrayList	items	= new ArrayList();

	/**
	 * Null gives null. Absent parts stay null (heroes, fief updates, user) or empty (items).
	 */
	public static AttrFormatter fromProto(ResultInfo p) throws GameException {
		if (p == null)
			return null;
		AttrFormatter ret = new AttrFormatter();
		ret.msg = p.getMsg();
		ret.title = p.getTitle();
		ret.price = p.getPrice();
		ret.count = p.getCount();
		ret.itemId = p.getItemId();
		ret.staminaCost = p.getStaminaCost();
		ret.costDesc = p.getCostDesc();
		ret.user = Account.fromProto(p.getUser());
		if (p.hasHeroes()) {
			ret.heroes = new ArrayList();
			for (Iterator it = p.getHeroes().iterator(); it.hasNext();)
				ret.heroes.add(ItemStack.fromProto((com.branelia.kingdoms.uc.protocol.HeroRecord) it.next()));
		}
		if (p.hasGenerals()) {
			ret.generals = new ArrayList();
			for (Iterator it = p.getGenerals().iterator(); it.hasNext();)
				ret.generals.add(ArmyHolder.fromProto((com.branelia.kingdoms.uc.protocol.GeneralData) it.next()));
		}
		if (p.hasFiefUpdates())
			ret.fiefUpdates = p.getFiefUpdates();
		for (Iterator it = p.getItems().iterator(); it.hasNext();) {
			com.branelia.kingdoms.uc.protocol.ItemRecord r = (com.branelia.kingdoms.uc.protocol.ItemRecord) it.next();
			ret.add(r.getType(), r.getItemId(), r.getCount());
		}
		return ret;
	}

	/**
	 * Drawable of an attribute's icon, named attr_<id>; 0 when there is none.
	 */
	public static int getAttrIconRes(int attrId) {
		return AppContext.context.getResources().getIdentifier("attr_" + attrId, "drawable",
				AppContext.context.getPackageName());
	}

	/**
	 * Image path of an attribute's icon.
	 */
	public static String getAttrImagePath(int attrId) {
		return "attr/attr_" + attrId + ".png";
	}

	/**
	 * Bitmap name of an icon id.
	 */
	public static String getIconName(int iconId) {
		return "icon_" + iconId;
	}

	/**
	 * Adds one cost or reward entry: its type (item, resource...), id and count.
	 */
	public void add(int type, int id, int count) {
		items.add(new MaterialItem(type, id, count));
	}

	/**
	 * Appends a line (an html break between lines) to the message.
	 */
	public void addLine(String line) {
		msg = msg == null || msg.length() == 0 ? line : msg + "<br>" + line;
	}

	public ArrayList getItems() {
		return items;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPrice() {
		return price;
	}

	public int getCount() {
		return count;
	}

	public int getItemId() {
		return itemId;
	}

	/**
	 * The cost as text, e.g. for a campaign stage.
	 */
	public String getCostDesc() {
		return costDesc;
	}

	public int getStaminaCost() {
		return staminaCost;
	}

	public Account getUser() {
		return user;
	}

	public List getHeroes() {
		return heroes;
	}

	/** The generals a recruitment brought; null when none. */
	public List getGenerals() {
		return generals;
	}

	public List getFiefUpdates() {
		return fiefUpdates;
	}
}
