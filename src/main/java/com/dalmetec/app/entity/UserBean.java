package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer carrying a user's token and profile: mobile, name, sex, email, class, school and
 * school area, all Strings with getters only.
 */
public class UserBean extends BaseBean<UserBean.UserInfo> {

    public class UserInfo implements Serializable {
        /**
         * Requests such as the coupon list send a token read from SPUtil under sp_token; nothing
         * in this class stores it there, so the code that handles this answer has to.
         */
        private String token;
        private String mobile;
        private String userName;
        private String sex;
        private String email;
        private String classProf;
        private String school;
        private String schoolArea;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getClassProf() {
            return classProf;
        }

        public String getSchool() {
            return school;
        }

        public String getSchoolArea() {
            return schoolArea;
        }
    }
}
