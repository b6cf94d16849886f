package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer whose data is a list of ads, each with a name, an image reference and a URL, all
 * kept as Strings.
 */
public class ADBean extends BaseBean<List<ADBean.ADInfo>> {

    public class ADInfo implements Serializable {
        private String adName;
        private String adImage;
        private String adUrl;

        public String getAdName() {
            return adName;
        }

        public String getAdImage() {
            return adImage;
        }

        public String getAdUrl() {
            return adUrl;
        }
    }
}
