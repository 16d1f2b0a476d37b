package com.branelia.kingdoms.uc.ui.map;

import android.content.Context;
import android.location.Location;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.util.PositionUtils;

/**
 * Stand-in for the map renderer (not rebuilt): a plain view that shows the world map's centre tile
 * (an encoded coordinate) as text, whether it is marked, and how many fiefs were listed around it,
 * so that the project's code runs. The centre is what moveTo last set, or the player's location
 * (MainActivity.updateLocation, from the device's location service) once one is known.
 */
public final class MapView extends FrameLayout {
	private final TextView centerText;
	private long center;
	private long marked = -1;
	private Location location;
	private boolean choosing;

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xff2a4020);
		setClickable(true);
		centerText = new TextView(context);
		addView(centerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** Centres the map on coord; mark also highlights that tile. */
	public void moveTo(long coord, boolean animate, boolean mark) {
		center = coord;
		marked = mark ? coord : -1;
		refresh();
	}

	/** Without a fief yet the map waits for the player to choose where to settle. */
	public void init() {
		choosing = true;
		refresh();
	}

	/** Back to plain viewing: no tile marked, no place being chosen. */
	public void reset() {
		choosing = false;
		marked = -1;
	}

	public void setLocation(Location location) {
		this.location = location;
		if (marked < 0)
			center = PositionUtils.encode(location);
		refresh();
	}

	public Location getLocation() {
		return location;
	}

	public void refresh() {
		StringBuilder sb = new StringBuilder();
		if (choosing)
			sb.append("请选择领地位置\n");
		sb.append("(").append(PositionUtils.getLatitude(center)).append(", ")
				.append(PositionUtils.getLongitude(center)).append(")");
		if (marked == center)
			sb.append(" ◆");
		if (!fiefs.isEmpty())
			sb.append("\n").append(fiefs.size()).append(" 领地");
		centerText.setText(sb.toString());
		invalidate();
	}

	/** The fiefs (protocol.FiefInfo) last listed around the map (ServerFacade.listFiefs / fiefsAt). */
	private java.util.List fiefs = new java.util.ArrayList();

	/** From the network thread (ServerFacade): the map redraws on its own thread. */
	public void updateFiefs(java.util.List fiefs) {
		this.fiefs = new java.util.ArrayList(fiefs);
		post(this::refresh);
	}
}
