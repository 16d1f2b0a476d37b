/*
 * Loads prop_machine.csv rows as MachineProp objects and, instead of using the entries map, splits
 * them into three lists by play type 1, 2 and 3. Rows with any other play type are dropped. load
 * runs the base load and then sorts each list by ascending order, so index 0 of each list holds
 * its lowest-order row. The static helpers map a MachinePlayType onto the list, first value or
 * first name of the shared CacheManager.machinePropCache instance.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.MachineProp;
import com.branelia.kingdoms.uc.protocol.MachinePlayType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MachinePropCache extends CsvCache {
	
	/**
	 * putEntry fills these lists during load, and load sorts them afterwards.
	 */
	private ArrayList juniorList = new ArrayList(1);
	private ArrayList middleList = new ArrayList(1);
	private ArrayList seniorList = new ArrayList(1);

	/**
	 * A null or unlisted play type gives 0.
	 */
	public static short getValueByPlayType(MachinePlayType mp){
		if(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == mp){
			return CacheManager.machinePropCache.getJuniorValue();
		}else if(MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == mp){
			return CacheManager.machinePropCache.getMiddleValue();
		}else if(MachinePlayType.MACHINE_PLAY_TYPE_SENIOR == mp){
			return CacheManager.machinePropCache.getSeniorValue();
		}else{
			return 0;
		}
	}
	
	/**
	 * Empty lists are skipped. The sort is stable, so rows with equal order keep their file order.
	 */
	private void sortList(ArrayList list){
		if(list.size()>0){
			Collections.sort(list, new MachinePropComparator(this));
		}
	}
	
	/**
	 * The cache's own list is returned, so a caller that modifies it changes the cache. An
	 * unlisted play type gets a fresh empty list.
	 */
	public static List getListByPlayType(MachinePlayType mp){
		if(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == mp){
			return CacheManager.machinePropCache.juniorList;
		}else if(MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == mp){
			return CacheManager.machinePropCache.middleList;
		}else if(MachinePlayType.MACHINE_PLAY_TYPE_SENIOR == mp){
			return CacheManager.machinePropCache.seniorList;
		}else{
			return new ArrayList();
		}
	}
	
	/**
	 * A null or unlisted play type gives an empty string.
	 */
	public static String getNameByPlayType(MachinePlayType mp){
		if(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == mp){
			return CacheManager.machinePropCache.getJuniorName();
		}else if(MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == mp){
			return CacheManager.machinePropCache.getMiddleName();
		}else if(MachinePlayType.MACHINE_PLAY_TYPE_SENIOR == mp){
			return CacheManager.machinePropCache.getSeniorName();
		}else{
			return "";
		}
	}
	
	/**
	 * The base putEntry is the only caller of keyOf, and it is overridden here, so this value is
	 * never used as a map key.
	 */
	@Override
	public Object keyOf(Object entry) {
		return null;
	}

	@Override
	public Object parseRow(String row) {
		return MachineProp.parse(row);
	}
	
	/**
	 * Rows are appended in file order and only become ordered when load calls sortList.
	 */
	@Override
	protected void putEntry(Object obj) {
		MachineProp mp = (MachineProp) obj;
		switch (mp.getPlayType()) {
		case 1:
			juniorList.add(mp);
			break;
		case 2:
			middleList.add(mp);
			break;
		case 3:
			seniorList.add(mp);
			break;
		}

	}

	@Override
	public String fileName() {
		return "prop_machine.csv";
	}
	
	/**
	 * 获取初级轮盘排序后首项的值
	 */
	public short getJuniorValue() {
		// An empty list gives 0 rather than throwing.
		if (juniorList.size() > 0) {
			return  ((MachineProp) juniorList.get(0)).getValue();
		} else {
			return 0;
		}
	}
	
	/**
	 * 获取初级轮盘排序后首项的名称
	 */
	public String getJuniorName() {
		if (juniorList.size() > 0) {
			return  ((MachineProp) juniorList.get(0)).getName();
		} else {
			return "";
		}
	}

	/**
	 * Sorting has to follow super.load, because the lists are only filled while the base load
	 * parses rows.
	 */
	@Override
	public synchronized void load() throws GameException {
		super.load();
		sortList(juniorList);
		sortList(middleList);
		sortList(seniorList);
	}
	
	/**
	 * 获取中级轮盘排序后首项的值
	 */
	public short getMiddleValue() {
		if (middleList.size() > 0) {
			return  ((MachineProp) middleList.get(0)).getValue();
		} else {
			return 0;
		}
	}
	
	/**
	 * 获取中级轮盘排序后首项的名称
	 */
	public String getMiddleName() {
		if (middleList.size() > 0) {
			return  ((MachineProp) middleList.get(0)).getName();
		} else {
			return "";
		}
	}
	
	/**
	 * 获取高级轮盘排序后首项的值
	 */
	public short getSeniorValue() {
		if (seniorList.size() > 0) {
			return  ((MachineProp) seniorList.get(0)).getValue();
		} else {
			return 0;
		}
	}
	
	/**
	 * 获取高级轮盘排序后首项的名称
	 */
	public String getSeniorName() {
		if (seniorList.size() > 0) {
			return  ((MachineProp) seniorList.get(0)).getName();
		} else {
			// Unlike the junior and middle getters, an empty senior list yields a fixed default
			// name rather than an empty string.
			return "高级幸运轮盘";
		}
	}
	
}
