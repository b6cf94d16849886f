package com.dalmetec.app.interfaces;

/**
 * Tab被再次选中时的回调
 * 
 **/
public interface OnTabReselectListener {

	/** Tab被再次选中时调用 */
	public void onTabReselect();

}
