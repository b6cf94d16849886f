/*
 * Lets the user pick a province, city and district from three linked wheels in a bottom dialog,
 * then reports the chosen names and ids. The constructor builds the views and reads city.json from
 * assets on a background thread. onPostExecute parses it into index-aligned arrays and maps, wires
 * the wheels and preselects the ids it was given. Picks are held in the mCurrent* fields: turning
 * the province wheel refills the city wheel, which refills the district wheel, and each step
 * rewrites the fields below it. The OK button passes the current fields to the listener and closes
 * the dialog.
 */
package com.dalmetec.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.CityBean;
import com.dalmetec.app.utils.JsonParser;
import com.dalmetec.app.widget.ArrayWheelAdapter;
import com.dalmetec.app.widget.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressDialog implements WheelView.OnWheelChangedListener 
{
	private Context mContext;
	private LayoutInflater mInflater;
	private Dialog dialog;
	
	/** 省的WheelView控件 */
	private WheelView mProvinceView;
	/** 市的WheelView控件 */
	private WheelView mCityView;
	/** 县的WheelView控件 */
	private WheelView mAreaView;
	
	/** 省的adapter */
	private ArrayWheelAdapter<String> mProviceAdapter;
	/** 市的adapter */
	private ArrayWheelAdapter<String> mCityAdapter;
	/** 区县的adapter */
	private ArrayWheelAdapter<String> mAreaAdapter;
	
	/** 所有省 */
	private String[] mProvinceDatas;
	/** 所有省的ID */
	private String[] mProvinceIds;
	/** key - 省 value - 市s */
	private Map<String, String[]> mCitisNameMap = new HashMap<String, String[]>();
	/** key - 省id values - 市s id*/
	private Map<String, String[]> mCitisIdMap = new HashMap<String, String[]>();
	/** key - 市id values - 区县 */
	private Map<String, String[]> mAreaNameMap  = new HashMap<String, String[]>();
	/** key - 市id values - 区县ids */
	private Map<String, String[]> mAreaIdMap  = new HashMap<String, String[]>();
	
	/** 当前省的名称 */
	private String mCurrentProviceName;
	/** 当前市的名称 */
	private String mCurrentCityName;
	/** 当前区县的名称 */
	private String mCurrentAreaName = "";
	/** 当前省 的Id */
	private String mCurrentProviceId;
	/** 当前市的Id*/
	private String mCurrentCityId;
	/** 当前区县的Id */
	private String mCurrentAreaId;
	/**
	 * Called from the OK button, and from initData when a province id was preset. When it is null,
	 * nothing is reported.
	 */
	private AddressDialog.OnAddressListener listener;
	
	/**
	 * provinceId, cityId and areaId name the entries to preselect once the data has loaded.
	 * Matching stops at the first level whose id is null or not found.
	 */
	public AddressDialog(Context context,final String provinceId, final String cityId,final String areaId) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		dialog = new Dialog(context,R.style.BottomDialogStyle);
		
		View view = mInflater.inflate(R.layout.custom_address_dialog, null);
		mProvinceView = (WheelView) view.findViewById(R.id.custom_address_province_wheelview);
		mCityView = (WheelView) view.findViewById(R.id.custom_address_city_wheelview);
		mAreaView = (WheelView) view.findViewById(R.id.custom_address_area_wheelview);

		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		
		view.findViewById(R.id.custom_toolbar_cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// Reports whatever the mCurrent* fields hold at the moment of the tap. Before the data has
		// loaded these are null, except the area name, which starts as an empty string.
		view.findViewById(R.id.custom_toolbar_ok_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelectResult(mCurrentProviceId,mCurrentProviceName,mCurrentCityId,mCurrentCityName,mCurrentAreaId,mCurrentAreaName);
				}
				dialog.cancel();
			}
		});
		
		// Only the asset read runs off the UI thread; parsing and every view change run in
		// onPostExecute, back on the UI thread. When the dialog is built on the UI thread, that
		// callback cannot run before the constructor returns, so a listener set right after
		// construction is in place when initData reports.
		new AsyncTask<String, Integer, String>(){
			@Override
			protected void onPreExecute() {
			}
			@Override
			protected String doInBackground(String... params) {
				return getJsonFromAssets();
			}
			@Override
			protected void onPostExecute(String result) {
				parseCityJson(result);
				mProviceAdapter = new ArrayWheelAdapter<String>(mContext, mProvinceDatas);
				mProviceAdapter.setTextColor(mContext.getResources().getColor(R.color.roller_font_color));
				mProviceAdapter.setTextSize(16);

				mProvinceView.setViewAdapter(mProviceAdapter);
				mProvinceView.addChangingListener(AddressDialog.this);
				mCityView.addChangingListener(AddressDialog.this);
				mAreaView.addChangingListener(AddressDialog.this);

				mProvinceView.setVisibleItems(7);
				mCityView.setVisibleItems(7);
				mAreaView.setVisibleItems(7);

				// updateCities fills the city wheel and itself calls updateAreas, so the first
				// city's districts are shown before initData moves any wheel.
				updateCities();
				updateAreas();
				initData(provinceId,cityId,areaId);
			}
		}.execute();
	}

	public void show(){
		dialog.show();
	}

	/**
	 * 数据初始化
	 * @param provinceId
	 * @param cityId
	 * @param areaId
	 */
	private void initData(String provinceId,String cityId,String areaId){
		// Walks province, then city, then district ids, and each match sets that wheel and its
		// mCurrent* fields directly. For example, a provinceId found at index 3 sets the province
		// wheel to 3 and takes the name and id from index 3 of mProvinceDatas and mProvinceIds.
		// Only then are that province's cities searched.
		for (int i = 0; i < mProvinceIds.length; i++) {
			if(provinceId != null && mProvinceIds[i].equals(provinceId)){
				mProvinceView.setCurrentItem(i);
				mCurrentProviceId = mProvinceIds[i];
				mCurrentProviceName = mProvinceDatas[i];
				String[] cityIds = mCitisIdMap.get(mCurrentProviceId);
				// A province with no city entry is searched as a single blank id.
				if (cityIds == null) {
					cityIds = new String[] { "" };
				}
				for (int j = 0; j < cityIds.length; j++) {
					if(cityId != null && cityIds[j].equals(cityId)){
						mCityView.setCurrentItem(j);
						mCurrentCityId = mCitisIdMap.get(mCurrentProviceId)[j];
						mCurrentCityName = mCitisNameMap.get(mCurrentProviceName)[j];

						String areaIds[] = mAreaIdMap.get(mCurrentCityId);
						for (int k = 0; k < areaIds.length; k++) {
							if(areaId != null && areaIds[k].equals(areaId)){
								mAreaView.setCurrentItem(k);
								mCurrentAreaId = mAreaIdMap.get(mCurrentCityId)[k];
								mCurrentAreaName = mAreaNameMap.get(mCurrentCityId)[k];
								break;
							}
						}
						break;
					}
				}
				break;
			}
		}

		// The preset address is reported at once, without waiting for OK, whenever provinceId is
		// non-empty, even if no id matched. Levels that did not match report what the wheel
		// updates left in the fields.
		if(!TextUtils.isEmpty(provinceId) && listener != null){
			listener.onSelectResult(mCurrentProviceId,mCurrentProviceName,mCurrentCityId,mCurrentCityName,mCurrentAreaId,mCurrentAreaName);
		}
	}

	/**
	 * 滚动监听回调
	 * @param wheel
	 * @param oldValue
	 * @param newValue
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Moving the province wheel resets the city wheel to its first entry, and the districts
		// with it. Moving the city wheel refills only the districts.
		if (wheel == mProvinceView) {
			updateCities();
		} else if (wheel == mCityView) {
			updateAreas();
		} else if (wheel == mAreaView) {
			// The index is applied to the current city's arrays: newValue 2 takes the third name
			// and the third id stored under mCurrentCityId.
			mCurrentAreaName = mAreaNameMap.get(mCurrentCityId)[newValue];
			mCurrentAreaId = mAreaIdMap.get(mCurrentCityId)[newValue];
		}
	}

	/**
	 * 解析省市区的JSON数据
	 */
	private void parseCityJson(String jsonStr){
		// Input from getJsonFromAssets is empty when the read failed. In that case nothing is
		// parsed, the province arrays stay null and the maps stay empty.
		if(!TextUtils.isEmpty(jsonStr)){
			CityBean bean = JsonParser.getObject(CityBean.class, jsonStr);
			List<CityBean.ProvinceInfo> provinceLists = bean.getProvinceLists();
			// Position i of mProvinceDatas and mProvinceIds describes the same province, and the
			// city and district arrays keep the same pairing. The wheels rely on this to turn an
			// index back into an id.
			mProvinceDatas = new String[provinceLists.size()];
			mProvinceIds = new String[provinceLists.size()];

			for (int i = 0; i <provinceLists.size() ; i++) {
				CityBean.ProvinceInfo info = provinceLists.get(i);
				mProvinceDatas[i] = info.getProvinceName();
				mProvinceIds[i] = info.getProvinceId();

				List<CityBean.CityInfo> cityLists = info.getCityLists();
				String[] citiesDatas = new String[cityLists.size()];
				String[] citiesIds = new String[cityLists.size()];
				for (int j = 0; j < cityLists.size(); j++) {
					CityBean.CityInfo cityInfo = cityLists.get(j);
					citiesDatas[j] = cityInfo.getCityName();
					citiesIds[j] = cityInfo.getCityId();

					List<CityBean.AreaInfo> areaLists = cityInfo.getAreaLists();
					String[] areasDatas = new String[areaLists.size()];
					String[] areasIds = new String[areaLists.size()];
					for (int k = 0; k < areaLists.size(); k++) {
						CityBean.AreaInfo areaInfo = areaLists.get(k);
						areasDatas[k] = areaInfo.getAreaName();
						areasIds[k] = areaInfo.getAreaId();
					}
					// Area names and ids are keyed by city id, as two provinces may hold cities of
					// the same name. City names are keyed by province name, city ids by province id.
					mAreaNameMap.put(cityInfo.getCityId(), areasDatas);
					mAreaIdMap.put(cityInfo.getCityId(), areasIds);
				}
				mCitisNameMap.put(info.getProvinceName(), citiesDatas);
				mCitisIdMap.put(info.getProvinceId(),citiesIds);
			}
		}
	}

	/**
	 * 读取assets下的城市json数据
	 */
	private String getJsonFromAssets(){
		// Stays empty when the asset cannot be opened or read.
		String jsonStr = "";
		BufferedReader reader = null;
		try {
			StringBuffer strBuffer = new StringBuffer();
			reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("city.json"),"UTF-8"));
			String line;

			while ((line = reader.readLine()) != null) {
				// Lines are joined without their line breaks, which JSON treats as optional
				// whitespace between tokens.
				strBuffer.append(line);
			}
			jsonStr = strBuffer.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed in every case, and a failure to close is only logged.
			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return jsonStr;
	}

	/**
	 * 根据当前市 ，更新区县WheelView信息
	 */
	private void updateAreas() {
		// Uses the city wheel index on the current province's arrays, so mCurrentProviceName and
		// mCurrentProviceId must already be set.
		// A province without cities has no current city: its city and area wheels show one blank
		// entry each.
		int pCurrent = mCityView.getCurrentItem();
		String[] cityIds = mCitisIdMap.get(mCurrentProviceId);
		// The city is chosen by the city wheel's index: index 1 in a province whose cities are {A,
		// B} gives name B and the id at index 1 of its id array.
		mCurrentCityName = cityIds.length > 0 ? mCitisNameMap.get(mCurrentProviceName)[pCurrent] : "";
		mCurrentCityId = cityIds.length > 0 ? cityIds[pCurrent] : "";

		String[] areas = mAreaNameMap.get(mCurrentCityId);
		// A city without a district entry gets one blank row.
		if (areas == null) {
			areas = new String[] { "" };
		}
		mAreaAdapter = new ArrayWheelAdapter<String>(mContext, areas);
		mAreaAdapter.setTextColor(mContext.getResources().getColor(R.color.roller_font_color));
		mAreaAdapter.setTextSize(16);
		mAreaView.setViewAdapter(mAreaAdapter);
		mAreaView.setCurrentItem(0);
		// The district fields are rewritten only when the city has a non-empty district list;
		// otherwise they keep their earlier values.
		if(mAreaNameMap.containsKey(mCurrentCityId) && areas.length > 0){
			mCurrentAreaName = areas[0];
			mCurrentAreaId = mAreaIdMap.get(mCurrentCityId)[0];
		}
	}

	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private void updateCities() {
		// The province fields are set from the wheel index first, because updateAreas reads them.
		int pCurrent = mProvinceView.getCurrentItem();
		mCurrentProviceName = mProvinceDatas[pCurrent];
		mCurrentProviceId = mProvinceIds[pCurrent];

		String[] cities = mCitisNameMap.get(mCurrentProviceName);
		// One blank row is shown when the province has no city entry.
		if (cities == null) {
			cities = new String[] { "" };
		}
		mCityAdapter = new ArrayWheelAdapter<String>(mContext, cities);
		mCityAdapter.setTextColor(mContext.getResources().getColor(R.color.roller_font_color));
		mCityAdapter.setTextSize(16);
		mCityView.setViewAdapter(mCityAdapter);
		// Every province change starts at the first city, so the updateAreas call below reads
		// index 0.
		mCityView.setCurrentItem(0);

		updateAreas();
	}

	/**
	 * 选择结果回调
	 * @param listener
	 */
	public void setOnAddressListener(OnAddressListener listener){
		// Set this before the data loads to also receive the preset address from initData.
		this.listener = listener;
	}

	/**
	 * Receives the province, city and district ids and names, in that order.
	 */
	public interface OnAddressListener {
		/**
		 * 选择地址回调
		 * @param provinceId
		 * @param provinceName
		 * @param cityId
		 * @param cityName
		 * @param areaId
		 * @param areaName
		 */
		public void onSelectResult(String provinceId,String provinceName,String cityId,String cityName,String areaId,String areaName);
	}
}
