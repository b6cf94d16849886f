package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Three-level region tree: provinces hold their cities and cities hold their areas, each level
 * with an id and a name. Unlike the answer beans it does not extend BaseBean, so it has no success
 * flag, code or message.
 */
public class CityBean implements Serializable {
    /**
     * A null list at any level means no children were supplied, so code walking the tree must
     * check each level before iterating.
     */
    private List<ProvinceInfo> provinceLists;

    public List<ProvinceInfo> getProvinceLists() {
        return provinceLists;
    }

    public class ProvinceInfo implements Serializable {
        private String provinceId;
        private String provinceName;
        private List<CityInfo> cityLists;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<CityInfo> getCityLists() {
            return cityLists;
        }
    }

    public class CityInfo implements Serializable {
        private String cityId;
        private String cityName;
        private List<AreaInfo> areaLists;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public List<AreaInfo> getAreaLists() {
            return areaLists;
        }
    }

    public class AreaInfo implements Serializable {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
