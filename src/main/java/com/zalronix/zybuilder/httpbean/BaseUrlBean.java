/*
 * Holds the host-lookup response. The base class supplies the status fields, and this class adds a
 * Data object carrying two host strings. getData overrides the package-private base method with a
 * public one that returns DataBean instead of Object.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 域名接口（Common.app.AppHost）返回的数据
 * SiteHost : 接口域名
 * XieYiHost : 协议页面域名
 */
public class BaseUrlBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String SiteHost;
        private String XieYiHost;

        public String getSiteHost() {
            return SiteHost;
        }

        public void setSiteHost(String SiteHost) {
            this.SiteHost = SiteHost;
        }

        public String getXieYiHost() {
            return XieYiHost;
        }

        public void setXieYiHost(String XieYiHost) {
            this.XieYiHost = XieYiHost;
        }
    }
}
