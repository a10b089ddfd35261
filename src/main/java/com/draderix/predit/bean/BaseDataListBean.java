package com.draderix.predit.bean;

/**
 * A single-object answer of the server (settings, splash advert, pay status, user info, update,
 * sign-in, billing): code "200" on success and the fields that request fills in data.
 */
public class BaseDataListBean {
    private String code;
    private String msg;
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int memberFlag;
        private int adOpen;
        private int payStatus;
        private String imageUrl;
        private int versionCode;
        private String versionName;
        private String token;
        private String tradeStatus;

        public int getMemberFlag() {
            return memberFlag;
        }

        public int getAdOpen() {
            return adOpen;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getToken() {
            return token;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }
    }
}
