package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing recommended activities, each with an id, a title, an image, a URL and
 * content text.
 */
public class RecommendBean extends BaseBean<List<RecommendBean.RecommendInfo>> {

    public class RecommendInfo implements Serializable {
        private String id;
        private String activityTitle;
        private String activityImage;
        private String activityUrl;
        /**
         * RecommendDetailBean carries this same field on its own, for an answer that holds just
         * the content.
         */
        private String activityContent;

        public String getId() {
            return id;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityImage() {
            return activityImage;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getActivityContent() {
            return activityContent;
        }
    }
}
