/*
 * Holds one campaign boss row of five integer columns filled through setters; only dur and cd can
 * be read back, while mid, vid and far are only stored.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of prop_campaign_boss.csv.
 */
public final class CampaignBoss {
	private int dur;
	private int cd;
	private int mid;
	private int vid;
	private int far;

	public void setDur(int dur) {
		this.dur = dur;
	}

	public void setCd(int cd) {
		this.cd = cd;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	public void setFar(int far) {
		this.far = far;
	}

	public int getDur() {
		return dur;
	}

	public int getCd() {
		return cd;
	}

}
