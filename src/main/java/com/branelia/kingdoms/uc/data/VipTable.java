/*
 * Holds VIP levels from a CSV and finds a row by level, order or points; load also records the
 * highest level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.VipRow;

public final class VipTable extends ListTable {
	// 最大VIP等级
	private int maxVipLevel;
    @Override
	public final Object parseRow(String line) {
        return VipRow.parse(line);
    }
    @Override
	public final  String fileName(){
        return "user_vip.csv";
    }
    public final int getMaxVipLevel(){
    	return maxVipLevel;
    }
	@Override
	public final long keyFrom(Object v) {
		return ((VipRow)v).getLevel();
	}
	/**
	 * Linear scan that returns the first match, or null.
	 */
	public final VipRow findByLevel(int level){
		for(Object row: rows){
			if(((VipRow)row).getLevel() == level)
				return (VipRow)row;
		}
		return null;
	}
	@Override
	public final long keyTo(Object v) {
		return ((VipRow)v).getPoints();
	}
	@Override
	public final synchronized void load() throws GameException{
		super.load();
		// maxVipLevel is recomputed from 0 on every load, including reloads.
		this.maxVipLevel = 0;
		// With no rows, or only negative levels, the maximum stays 0.
		for(Object row: rows){
			if(((VipRow)row).getLevel() > this.maxVipLevel)
				this.maxVipLevel = ((VipRow)row).getLevel();
		}
	}
	public VipRow findByOrder(int order) {
		for(Object row: rows){
			if(((VipRow)row).getOrder() == order)
				return (VipRow)row;
		}
		return null;
	}
	/**
	 * Stops at the first row whose points exceed the given value, so rows must be in ascending
	 * points order: thresholds 0, 100 and 500 with 250 points give the 100 row. Fewer points than
	 * the first row give null.
	 */
	public VipRow getVipForPoints(int points) {
		VipRow vip = null;
		for(Object o: rows){
			VipRow row = (VipRow) o;
			if(row.getPoints() <= points){
				vip = row;
			}else{
				break;
			}
		}
		return vip;
	}

	
}
