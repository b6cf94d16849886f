package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing schools, each a code paired with a name, both Strings.
 */
public class SchoolBean extends BaseBean<List<SchoolBean.SchoolInfo>> {

    public class SchoolInfo implements Serializable {
        private String schoolCode;
        private String schoolName;

        public String getSchoolCode() {
            return schoolCode;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
