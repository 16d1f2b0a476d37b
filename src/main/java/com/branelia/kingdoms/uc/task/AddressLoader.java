package com.branelia.kingdoms.uc.task;

import android.location.Address;
import android.location.Geocoder;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.PositionUtils;

import java.io.IOException;
import java.util.List;

/**
 * Shows the place name of a map position (PositionUtils' long form) in a text view: looked up off
 * the UI thread with the device's Geocoder, at a detail level (0 the whole address line, 1 the
 * province, 2 the city, 3 the district; a missing part falls back to the coarser one). Without an
 * answer the view shows the coordinates. Join: ProgressStopWatch -> AddressLoader.
 */
public final class AddressLoader implements Runnable {
	private final TextView view;
	private final long coord;
	private final byte level;

	public AddressLoader(TextView view, Long coord, byte level) {
		this.view = view;
		this.coord = coord.longValue();
		this.level = level;
		new Thread(this).start();
	}

	public void run() {
		double lat = PositionUtils.getLatitude(coord) / 1E6, lon = PositionUtils.getLongitude(coord) / 1E6;
		String text = null;
		try {
			List<Address> found = new Geocoder(AppContext.getInstance().getContext()).getFromLocation(lat, lon, 1);
			if (found != null && !found.isEmpty())
				text = part(found.get(0), level);
		} catch (IOException e) {
			// no geocoder service: the coordinates stand in
		} catch (IllegalArgumentException e) {
			// not a position on the globe
		}
		final String shown = text != null ? text : String.format("%.4f,%.4f", lat, lon);
		AppContext.getInstance().post(new Runnable() {
			public void run() {
				view.setText(shown);
			}
		});
	}

	private static String part(Address a, int level) {
		String s = null;
		switch (level) {
		case 3:
			s = a.getSubLocality();
			if (s != null)
				break;
		case 2:
			s = a.getLocality();
			if (s != null)
				break;
		case 1:
			s = a.getAdminArea();
			if (s != null)
				break;
		default:
			s = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getCountryName();
		}
		return s;
	}
}
