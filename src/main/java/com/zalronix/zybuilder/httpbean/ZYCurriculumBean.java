/*
 * Holds a response whose Data list contains DataBean pages, each with a haveNextPage int and a
 * list of APIKeChengAllListBean entries. Top-level status fields are Strings, while the entry
 * fields mix String, int and Object. Missing numeric values therefore read as 0, and Object values
 * need a type check before use. All methods are plain field accessors; none parse, copy or
 * validate, so any interpretation of the codes and flags happens in the calling code.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * Unlike some other beans here, this outer class has no toString, so printing it gives only the
 * default class name and hash.
 */
public class ZYCurriculumBean {

    private String Message;
    /**
     * Total_Size is a String here while paging in DataBean uses an int, so callers compare them
     * only after parsing this one.
     */
    private String Total_Size;
    private String LikeClass;
    private String Result;

    /**
     * Data is a list even though each DataBean already wraps a list; callers reach entries through
     * getData().get(i).getAPI_KeChengAllList(), checking each level for null.
     */
    private List<DataBean> Data;
    private String errMsg;
    private String errCode;

    public String getMessage() {
        return Message;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public String getResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public static class DataBean {
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int haveNextPage;
        /**
         * The getter returns this list itself and the setter keeps the passed reference, so the
         * page and the caller share one list.
         */
        private List<APIKeChengAllListBean> API_KeChengAllList;

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }

        public void setAPI_KeChengAllList(List<APIKeChengAllListBean> API_KeChengAllList) {
            this.API_KeChengAllList = API_KeChengAllList;
        }

        /**
         * One entry of 26 fields; the int fields default to 0 and the String and Object fields to
         * null until set.
         */
        public static class APIKeChengAllListBean {

            private String ZhiBoSubject;
            private int GouMaiCount;
            private String PackageTypeName;
            private String PackageLaoShiimg;
            /**
             * Typed as Object, like PackageLaoShi and UserName below, so callers must check the
             * runtime type or call toString before use; each is null until set.
             */
            private Object PackageName;
            private String LiveClaaName;
            /**
             * An int code; its values carry no meaning inside this class, which only stores and
             * returns them.
             */
            private int IsType;
            private Object PackageLaoShi;
            private Object UserName;
            private String Code;
            private String ServiceType;
            /**
             * PackagePrice and OriginalPrice are ints, so a price absent from the data reads 0,
             * the same as an explicit 0.
             */
            private int PackagePrice;
            private String ZhiBoLaoShi;
            private String Domain;
            /**
             * IsGongKaiKe is a String while IsType and IsGouMai are ints, so flag checks differ by
             * field: string comparison here, numeric comparison there.
             */
            private String IsGongKaiKe;
            private int OriginalPrice;
            /**
             * PackageId is an int but ZhiBoTableId below is a String, so joining the two kinds of
             * id needs a conversion on one side.
             */
            private int PackageId;
            private int IsGouMai;
            private String ZhiBoTableId;
            private String ZhiBoUrl;
            private String Num;
            private int PackageOrder;
            /**
             * StartTime and EndTime are stored as raw Strings; ordering or formatting them
             * requires parsing in the caller.
             */
            private String StartTime;
            private String EndTime;
            private String SubjectName;
            /**
             * Each entry also carries its own haveNextPage, separate from the one on DataBean;
             * this code never keeps the two in step.
             */
            private int haveNextPage;

            public int getHaveNextPage() {
                return haveNextPage;
            }

            public void setHaveNextPage(int haveNextPage) {
                this.haveNextPage = haveNextPage;
            }

            public String getZhiBoSubject() {
                return ZhiBoSubject;
            }

            public void setZhiBoSubject(String ZhiBoSubject) {
                this.ZhiBoSubject = ZhiBoSubject;
            }

            public int getGouMaiCount() {
                return GouMaiCount;
            }

            public void setGouMaiCount(int GouMaiCount) {
            }

            public String getPackageTypeName() {
                return PackageTypeName;
            }

            public void setPackageTypeName(String PackageTypeName) {
                this.PackageTypeName = PackageTypeName;
            }

            public String getPackageLaoShiimg() {
                return PackageLaoShiimg;
            }

            public void setPackageLaoShiimg(String PackageLaoShiimg) {
                this.PackageLaoShiimg = PackageLaoShiimg;
            }

            public Object getPackageName() {
                return PackageName;
            }

            public void setPackageName(Object PackageName) {
                this.PackageName = PackageName;
            }

            public String getLiveClaaName() {
                return LiveClaaName;
            }

            public void setLiveClaaName(String LiveClaaName) {
                this.LiveClaaName = LiveClaaName;
            }

            public int getIsType() {
                return IsType;
            }

            public void setIsType(int IsType) {
                this.IsType = IsType;
            }

            public Object getPackageLaoShi() {
                return PackageLaoShi;
            }

            public void setPackageLaoShi(Object PackageLaoShi) {
                this.PackageLaoShi = PackageLaoShi;
            }

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object UserName) {
                this.UserName = UserName;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getServiceType() {
                return ServiceType;
            }

            public void setServiceType(String ServiceType) {
                this.ServiceType = ServiceType;
            }

            public int getPackagePrice() {
                return PackagePrice;
            }

            public void setPackagePrice(int PackagePrice) {
                this.PackagePrice = PackagePrice;
            }

            public String getZhiBoLaoShi() {
                return ZhiBoLaoShi;
            }

            public void setZhiBoLaoShi(String ZhiBoLaoShi) {
                this.ZhiBoLaoShi = ZhiBoLaoShi;
            }

            public String getDomain() {
                return Domain;
            }

            public void setDomain(String Domain) {
                this.Domain = Domain;
            }

            public String getIsGongKaiKe() {
                return IsGongKaiKe;
            }

            public void setIsGongKaiKe(String IsGongKaiKe) {
                this.IsGongKaiKe = IsGongKaiKe;
            }

            public int getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(int OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public int getPackageId() {
                return PackageId;
            }

            public void setPackageId(int PackageId) {
                this.PackageId = PackageId;
            }

            public int getIsGouMai() {
                return IsGouMai;
            }

            public void setIsGouMai(int IsGouMai) {
            }

            public String getZhiBoTableId() {
                return ZhiBoTableId;
            }

            public void setZhiBoTableId(String ZhiBoTableId) {
                this.ZhiBoTableId = ZhiBoTableId;
            }

            public String getZhiBoUrl() {
                return ZhiBoUrl;
            }

            public void setZhiBoUrl(String ZhiBoUrl) {
                this.ZhiBoUrl = ZhiBoUrl;
            }

            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }

            /**
             * PackageOrder is an int, so entries can be sorted by it with Integer.compare without
             * parsing.
             */
            public int getPackageOrder() {
                return PackageOrder;
            }

            public void setPackageOrder(int PackageOrder) {
                this.PackageOrder = PackageOrder;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }
        }
    }

}
