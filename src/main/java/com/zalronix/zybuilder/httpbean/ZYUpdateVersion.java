/*
 * Carries the version-check response on three levels: the bean, its ResultData, and a
 * VersionUpdated list of UpdatedBean entries. Each entry has an int VersionCode, a display
 * version, a download url, a description and a force flag.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 版本更新接口返回的数据，VersionUpdated 第一条为最新版本
 * IsForceUpdate : 1 强制更新
 */
public class ZYUpdateVersion extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        /**
         * Per the class note, index 0 holds the newest version. The list can be null or empty, in
         * which case there is no entry to read.
         */
        private List<UpdatedBean> VersionUpdated;

        public List<UpdatedBean> getVersionUpdated() {
            return VersionUpdated;
        }

        public void setVersionUpdated(List<UpdatedBean> VersionUpdated) {
            this.VersionUpdated = VersionUpdated;
        }

        public static class UpdatedBean {
            /**
             * VersionCode is an int, so a missing value parses as 0. Version and the other fields
             * are strings and stay null when missing.
             */
            private int VersionCode;
            private String Version;
            private String Url;
            private String Description;
            /**
             * A string flag. Only "1" means forced per the class note, so null or any other value
             * does not.
             */
            private String IsForceUpdate;

            public int getVersionCode() {
                return VersionCode;
            }

            public void setVersionCode(int VersionCode) {
                this.VersionCode = VersionCode;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getIsForceUpdate() {
                return IsForceUpdate;
            }

            public void setIsForceUpdate(String IsForceUpdate) {
                this.IsForceUpdate = IsForceUpdate;
            }
        }
    }
}
