package com.dalmetec.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer listing dictionary entries, each a typecode paired with the typename that
 * SpinnerTextAdapter shows.
 */
public class DictionaryBean extends BaseBean<List<DictionaryBean.DictionaryInfo>> {

    public class DictionaryInfo implements Serializable {
        private String typecode;
        private String typename;

        public String getTypecode() {
            return typecode;
        }

        public String getTypename() {
            return typename;
        }
    }
}
