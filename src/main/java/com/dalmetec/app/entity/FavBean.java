package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing favorites, each with a title, a collection time and a photo; linkId is the
 * only identifier an entry carries.
 */
public class FavBean extends BaseBean<List<FavBean.FavriteInfo>> {

    public class FavriteInfo implements Serializable {
        private String linkId;
        private String collectionTitle;
        private String collectionTime;
        private String linkPhoto;

        public String getLinkId() {
            return linkId;
        }

        public String getCollectionTitle() {
            return collectionTitle;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public String getLinkPhoto() {
            return linkPhoto;
        }
    }
}
