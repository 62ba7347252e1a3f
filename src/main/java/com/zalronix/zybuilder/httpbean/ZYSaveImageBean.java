/*
 * Extends ZYBaseHttpBean and reads Result, Message, errCode and errMsg from it. It adds a DataBean
 * holding HeadImageUrl and a Total_Size string.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 上传头像接口返回的数据
 */

public class ZYSaveImageBean extends ZYBaseHttpBean{

    /**
     * Total_Size : 0
     * Result : true
     * Message :
     * errCode : 0x1006
     * errMsg : 查询完毕。
     */

    private DataBean Data;
    /**
     * Kept as a String; it has both a getter and a setter, like Data.
     */
    private String Total_Size;




    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getTotal_Size() {
        return Total_Size;
    }


    @Override
    public String toString() {
        // Builds the text from the inherited fields and both own fields. Data prints through
        // DataBean.toString, or as null when unset.
        return "ZYSaveImageBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Data=" + Data +
                ", Total_Size='" + Total_Size + '\'' +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    /**
     * Overrides the base getData with the narrower DataBean return type, so callers holding a
     * ZYSaveImageBean need no cast.
     */
    @Override
    public DataBean getData() {
        return Data;
    }

    /**
     * Holds only HeadImageUrl, and its toString wraps that one value.
     */
    public static class DataBean {
        private String HeadImageUrl;

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "HeadImageUrl='" + HeadImageUrl + '\'' +
                    '}';
        }
    }
}
