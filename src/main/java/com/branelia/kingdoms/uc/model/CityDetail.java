package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.CityDetailData;
import java.util.ArrayList;
import java.util.List;

/**
 * The detail of the player's city as the city cache keeps it: the city and its events, to which
 * later detail is appended.
 */
public final class CityDetail {
	private int		cityId;
	private List	events	= new ArrayList();

	/**
	 * A detail holding exactly the data's events; null data is an error.
	 */
	public static CityDetail parse(CityDetailData data) throws GameException {
		if (data == null)
			throw new GameException("no city detail");
		CityDetail d = new CityDetail();
		d.merge(data);
		return d;
	}

	/**
	 * Takes the data's city and appends its events.
	 */
	public void merge(CityDetailData data) {
		cityId = data.getCityId();
		events.addAll(data.getEvents());
	}
}
