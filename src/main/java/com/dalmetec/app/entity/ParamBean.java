package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * Server answer whose data holds one parameter value as a String.
 */
public class ParamBean extends BaseBean<ParamBean.ParamInfo> {

    public class ParamInfo implements Serializable {
        private String paramValue;

        public String getParamValue() {
            return paramValue;
        }
    }
}
