package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing categories as one flat list; a child is tied to its parent only by its
 * categoryParentId matching another entry's categoryId.
 */
public class CateBean extends BaseBean<List<CateBean.CateInfo>> {

    public class CateInfo implements Serializable {
        private String categoryId;
        private String categoryName;
        private String categoryParentId;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryParentId() {
            return categoryParentId;
        }
    }
}
