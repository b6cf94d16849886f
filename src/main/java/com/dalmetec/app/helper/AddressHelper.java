/*
 * Loads a province, city and area hierarchy from the city.json asset once, when the lazily created
 * singleton is first requested, and flattens it into arrays and lookup maps. getInstance uses
 * double-checked locking on the volatile field, and the constructor reads the asset and then
 * parses it, so all data is built before the instance is published. Province names and ids sit in
 * two index-aligned arrays. City arrays are keyed by province name or province id, and area arrays
 * by city name or city id.
 */
package com.dalmetec.app.helper;

import android.text.TextUtils;

import com.dalmetec.app.MyApp;
import com.dalmetec.app.entity.CityBean;
import com.dalmetec.app.utils.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressHelper {
	private volatile static AddressHelper instance = null;

	/**
	 * Index-aligned with mProvinceIds, so position i holds the name and the id of the same
	 * province. Both stay null when the asset read produced an empty string.
	 */
	private String[] mProvinceDatas;
	private String[] mProvinceIds;
	// key - 省名
	private Map<String, String[]> mCitisNameMap = new HashMap<String, String[]>();
	// key - 省Id
	private Map<String, String[]> mCitisIdMap = new HashMap<String, String[]>();
	// key - 城市名
	private Map<String, String[]> mAreaNameMap = new HashMap<String, String[]>();
	// key - 城市Id
	private Map<String, String[]> mAreaIdMap = new HashMap<String, String[]>();

	private AddressHelper() {
		String jsonStr = getJsonFromAssets();
		parseCityJson(jsonStr);
	}

	public static AddressHelper getInstance() {
		if (instance == null) {
			synchronized (AddressHelper.class) {
				if (instance == null) {
					instance = new AddressHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Walks provinces, then their cities, then their areas, filling the name and id arrays at the
	 * same index on each level. Names and ids go into separate maps, so two cities with the same
	 * name overwrite each other in mAreaNameMap and the later one wins, while their distinct ids
	 * keep separate entries in mAreaIdMap.
	 */
	private void parseCityJson(String jsonStr) {
		// An empty string, which is what a failed asset read returns, skips parsing and leaves
		// every array null and every map empty.
		if (!TextUtils.isEmpty(jsonStr)) {
			CityBean cityBean = JsonParser.getObject(CityBean.class, jsonStr);

			// 解析省份数据
			List<CityBean.ProvinceInfo> provinceList = cityBean.getProvinceLists();
			mProvinceDatas = new String[provinceList.size()];
			mProvinceIds = new String[provinceList.size()];
			// 遍历所有省的数据
			for (int i = 0; i < provinceList.size(); i++) {
				CityBean.ProvinceInfo province = provinceList.get(i);
				mProvinceDatas[i] = province.getProvinceName();
				mProvinceIds[i] = province.getProvinceId();
				// 解析城市数据
				List<CityBean.CityInfo> cityList = province.getCityLists();
				String[] citiesDatas = new String[cityList.size()];
				String[] citiesIds = new String[cityList.size()];
				// 遍历省下面的所有城市的数据
				for (int j = 0; j < cityList.size(); j++) {
					CityBean.CityInfo city = cityList.get(j);
					citiesDatas[j] = city.getCityName();
					citiesIds[j] = city.getCityId();
					// 解析城市的地区的数据
					List<CityBean.AreaInfo> areaList = city.getAreaLists();
					String[] areasDatas = new String[areaList.size()];
					String[] areasIds = new String[areaList.size()];
					for (int k = 0; k < areaList.size(); k++) {
						CityBean.AreaInfo area = areaList.get(k);
						areasDatas[k] = area.getAreaName();
						areasIds[k] = area.getAreaId();
					}
					// 将每个城市的所有地区的数据放入一个数组中，和城市名对应
					mAreaNameMap.put(city.getCityName(), areasDatas);
					mAreaIdMap.put(city.getCityId(), areasIds);
				}
				// 将每个省的所有城市的数据放入一个数组中，和省名对应
				mCitisNameMap.put(province.getProvinceName(), citiesDatas);
				mCitisIdMap.put(province.getProvinceId(), citiesIds);
			}
		}
	}

	/**
	 * 从Assets文件夹中读取省市区的json文件，然后转化为String
	 * 
	 * @return
	 */
	private String getJsonFromAssets() {
		// 将json加载成String
		String jsonStr = "";
		BufferedReader reader = null;
		try {
			StringBuffer builder = new StringBuffer();
			InputStreamReader is = new InputStreamReader(MyApp.mContext.getAssets().open("city.json"), "UTF-8");
			reader = new BufferedReader(is);
			String line = null;
			// readLine drops the line breaks, and the lines are joined with nothing between them;
			// JSON needs line breaks only as whitespace, so the parsed result is unchanged.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			jsonStr = builder.toString();
		} catch (IOException e) {
			// On a read failure the method still returns the empty string, which parseCityJson
			// treats as no data.
			e.printStackTrace();
		} finally {
			try {
				// Closing the BufferedReader also closes the wrapped InputStreamReader and the
				// asset stream.
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return jsonStr;
	}
}
