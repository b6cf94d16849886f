package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer whose data holds only one activity's content text, the same field RecommendInfo
 * has in list answers.
 */
public class RecommendDetailBean extends BaseBean<RecommendDetailBean.RecommendDetailInfo> {

    public class RecommendDetailInfo implements Serializable {
        private String activityContent;

        public String getActivityContent() {
            return activityContent;
        }
    }
}
