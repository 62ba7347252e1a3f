/*
 * Carries one package's detail response. ResultData nests the package name, FangXiang, the price,
 * the ExistFlag purchase marker, two integer counts and the list of description images, and the
 * base class adds the status fields.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.ArrayList;

/**
 * 课程套餐详情接口返回的数据
 * ExistFlag : 1 已购买
 */
public class ZYPayBean extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        private String PackageName;
        private String FangXiang;
        private String Price;
        /**
         * Kept as a string. Per the class note "1" means bought, so a null or any other value
         * reads as not bought when tested with equals against "1".
         */
        private String ExistFlag;
        /**
         * BuyCount and CourseHour are primitives, so absent values become 0 instead of null,
         * unlike the string fields beside them.
         */
        private int BuyCount;
        private int CourseHour;
        /**
         * 课程介绍图片地址
         */
        private ArrayList<String> ImageDesList;

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getFangXiang() {
            return FangXiang;
        }

        public void setFangXiang(String FangXiang) {
            this.FangXiang = FangXiang;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getExistFlag() {
            return ExistFlag;
        }

        public void setExistFlag(String ExistFlag) {
            this.ExistFlag = ExistFlag;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public int getCourseHour() {
            return CourseHour;
        }

        public void setCourseHour(int CourseHour) {
            this.CourseHour = CourseHour;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes to it show
         * up in this bean.
         */
        public ArrayList<String> getImageDesList() {
            return ImageDesList;
        }

        public void setImageDesList(ArrayList<String> ImageDesList) {
            this.ImageDesList = ImageDesList;
        }
    }
}
