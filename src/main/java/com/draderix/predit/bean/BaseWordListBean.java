package com.draderix.predit.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list answer of the server: code "200" on success and the materials in data.
 */
public class BaseWordListBean {
    private String code;
    private String msg;
    private List<OfficeDataBean> data = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
