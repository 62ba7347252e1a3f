/*
 * Models a course response whose payload, held in ResultData, groups a TaoCanBean list and a list
 * of APIKeChengAllListBean. Several accessor names differ from their field names: getData reads
 * ResultData, getTaoCan reads PackageList, getZhiBo reads MyZhiBo, getImageUrlListNew reads
 * ImageDesList and getState reads ExistFlag. Anything that works on fields by reflection sees the
 * field names, not these accessor names. TaoCanBean and TeacherBean replace null with defaults in
 * several getters, while ZhiBoBean returns every field as stored.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseBean extends ZYBaseHttpBean {

    /**
     * Named ResultData while its accessors are getData and setData. Renaming the field changes
     * what field-based reflection sees, even though the accessors stay the same.
     */
    private DataBean ResultData;

    public void setData(DataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Narrows the inherited accessor to DataBean; it returns null when ResultData was never set.
     */
    @Override
    public DataBean getData() {
        return ResultData;
    }

    public static class DataBean {
        private List<TaoCanBean> PackageList;
        /**
         * APIKeChengAllListBean is declared outside this file; this class only stores the list
         * reference.
         */
        private List<APIKeChengAllListBean> MyZhiBo;

        public List<TaoCanBean> getTaoCan() {
            return PackageList;
        }

        public List<APIKeChengAllListBean> getZhiBo() {
            return MyZhiBo;
        }

        public void setTaoCan(List<TaoCanBean> PackageList) {
            this.PackageList = PackageList;
        }

        public void setZhiBo(List<APIKeChengAllListBean> MyZhiBo) {
            this.MyZhiBo = MyZhiBo;
        }

        /**
         * Flat record with plain accessors: strings come back null and ints 0 when never set.
         * Unlike TeacherBean below, it is not Serializable.
         */
        public static class ZhiBoBean {

            private String Code;
            private String LiveClaaName;
            private String ZhiBoType;
            private String ZhiBoLaoShi;
            private String ZhiBoSubject;
            private String ZhiBoUrl;
            /**
             * IsYuanGong, IsYuYue, RenShu, YuYuanCount and YouMeiYouZB are ints, while the
             * remaining fields, including IsGongKaiKe, are strings. Callers therefore compare the
             * ints with == and the strings with equals.
             */
            private int IsYuanGong;
            private String ServiceType;
            private String StartTime;
            private String EndTime;
            private String UserName;
            private String Num;
            private String ZhiBoTableId;
            private int IsYuYue;
            private int RenShu;
            private int YuYuanCount;
            private String IsGongKaiKe;
            private int YouMeiYouZB;
            private String Domain;

            public String getCode() {
                return Code;
            }

            public String getLiveClaaName() {
                return LiveClaaName;
            }

            public String getZhiBoType() {
                return ZhiBoType;
            }

            public String getZhiBoLaoShi() {
                return ZhiBoLaoShi;
            }

            public String getZhiBoSubject() {
                return ZhiBoSubject;
            }

            public String getZhiBoUrl() {
                return ZhiBoUrl;
            }

            public int getIsYuanGong() {
                return IsYuanGong;
            }

            public String getServiceType() {
                return ServiceType;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getUserName() {
                return UserName;
            }

            public String getNum() {
                return Num;
            }

            public String getZhiBoTableId() {
                return ZhiBoTableId;
            }

            public int getIsYuYue() {
                return IsYuYue;
            }

            public int getRenShu() {
                return RenShu;
            }

            public int getYuYuanCount() {
                return YuYuanCount;
            }

            public String getIsGongKaiKe() {
                return IsGongKaiKe;
            }

            public int getYouMeiYouZB() {
                return YouMeiYouZB;
            }

            public String getDomain() {
                return Domain;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setLiveClaaName(String LiveClaaName) {
                this.LiveClaaName = LiveClaaName;
            }

            public void setZhiBoType(String ZhiBoType) {
                this.ZhiBoType = ZhiBoType;
            }

            public void setZhiBoLaoShi(String ZhiBoLaoShi) {
                this.ZhiBoLaoShi = ZhiBoLaoShi;
            }

            public void setZhiBoSubject(String ZhiBoSubject) {
                this.ZhiBoSubject = ZhiBoSubject;
            }

            public void setZhiBoUrl(String ZhiBoUrl) {
                this.ZhiBoUrl = ZhiBoUrl;
            }

            public void setIsYuanGong(int IsYuanGong) {
                this.IsYuanGong = IsYuanGong;
            }

            public void setServiceType(String ServiceType) {
                this.ServiceType = ServiceType;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }

            public void setZhiBoTableId(String ZhiBoTableId) {
                this.ZhiBoTableId = ZhiBoTableId;
            }

            public void setIsYuYue(int IsYuYue) {
                this.IsYuYue = IsYuYue;
            }

            public void setRenShu(int RenShu) {
                this.RenShu = RenShu;
            }

            public void setYuYuanCount(int YuYuanCount) {
                this.YuYuanCount = YuYuanCount;
            }

            public void setIsGongKaiKe(String IsGongKaiKe) {
                this.IsGongKaiKe = IsGongKaiKe;
            }

            public void setYouMeiYouZB(int YouMeiYouZB) {
                this.YouMeiYouZB = YouMeiYouZB;
            }

            public void setDomain(String Domain) {
                this.Domain = Domain;
            }
        }

        /**
         * Package record. The getters for PackageName, FangXiang, Description, PackageType and
         * ImageUrlList turn null into "". Price, CourseHour, ImageDesList and ExistFlag are
         * returned as stored and may be null.
         */
        public static class TaoCanBean {

            private int PackageId;
            private String PackageName;
            private String FangXiang;
            private String Price;
            private String CourseHour;
            private int BuyCount;
            private String Description;
            private String PackageType;
            private String ImageUrlList;
            private String ExistFlag;
            /**
             * Teacher is an ArrayList of the Serializable TeacherBean, but TaoCanBean itself does
             * not implement Serializable.
             */
            private ArrayList<TeacherBean> Teacher;
            private ArrayList<String> ImageDesList;

            public int getPackageId() {
                return PackageId;
            }

            public String getPackageName() {
                return PackageName==null?"":PackageName;
            }

            public String getFangXiang() {
                return FangXiang==null?"":FangXiang;
            }

            public String getPrice() {
                return Price;
            }

            public String getCourseHour() {
                return CourseHour;
            }

            public int getBuyCount() {
                return BuyCount;
            }

            /**
             * Returns a fresh empty list each call while Teacher is null, so items added to that
             * list are lost; use setTeacher to attach teachers. Once Teacher is set, the stored
             * list itself is returned and changes to it show through.
             */
            public ArrayList<TeacherBean> getTeacher() {
                return Teacher == null ? new ArrayList<>() : Teacher;
            }

            public String getDescription() {
                return Description==null?"":Description;
            }

            public String getPackageType() {
                return PackageType==null?"":PackageType;
            }

            public String getImageUrlList() {
                return ImageUrlList==null?"":ImageUrlList;
            }
            /**
             * Returns the ImageDesList field, which is separate from the ImageUrlList string above
             * and has no null default.
             */
            public ArrayList<String> getImageUrlListNew() {
                return ImageDesList;
            }
            /**
             * Returns ExistFlag as stored; setState writes the same field.
             */
            public String getState() {
                return ExistFlag;
            }

            public void setPackageId(int PackageId) {
                this.PackageId = PackageId;
            }

            public void setPackageName(String PackageName) {
                this.PackageName = PackageName;
            }

            public void setFangXiang(String FangXiang) {
                this.FangXiang = FangXiang;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setCourseHour(String CourseHour) {
                this.CourseHour = CourseHour;
            }

            public void setBuyCount(int BuyCount) {
                this.BuyCount = BuyCount;
            }

            public void setTeacher(ArrayList<TeacherBean> Teacher) {
                this.Teacher = Teacher;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setPackageType(String PackageType) {
                this.PackageType = PackageType;
            }

            public void setImageUrlList(String ImageUrlList) {
                this.ImageUrlList = ImageUrlList;
            }
            public void setImageUrlListNew(ArrayList<String> ImageDesList) {
                this.ImageDesList = ImageDesList;
            }
            public void setState(String state) {
                this.ExistFlag = state;
            }

            /**
             * Builds the text from the raw fields, so null values print as null even where the
             * getters return "". For example, a null PackageName prints PackageName='null'
             * although getPackageName returns "". ImageDesList is left out, and Teacher prints
             * through ArrayList.toString, which calls TeacherBean.toString for each item.
             */
            @Override
            public String toString() {
                return "PackageListBean{" +
                        "PackageId=" + PackageId +
                        ", PackageName='" + PackageName + '\'' +
                        ", FangXiang='" + FangXiang + '\'' +
                        ", Price=" + Price +
                        ", CourseHour=" + CourseHour +
                        ", BuyCount=" + BuyCount +
                        ", Teacher=" + Teacher +
                        ", Description='" + Description + '\'' +
                        ", PackageType='" + PackageType + '\'' +
                        ", ImageUrlList='" + ImageUrlList + '\'' +
                        ", state=" + ExistFlag +
                        '}';
            }

            /**
             * Teacher entry whose getters replace null: name and image become "" and sex becomes
             * "0". TeacherSex has no setter, so getTeacherSex always returns either the stored
             * value or "0".
             */
            public static class TeacherBean implements Serializable {

                private String TeacherImage;
                private String TeacherName;
                private String TeacherSex;

                public String getTeacherImage() {
                    return TeacherImage==null?"":TeacherImage;
                }

                public String getTeacherName() {
                    return TeacherName==null?"":TeacherName;
                }

                public String getTeacherSex() {
                    return TeacherSex==null?"0":TeacherSex;
                }

                public void setTeacherImage(String TeacherImage) {
                    this.TeacherImage = TeacherImage;
                }

                public void setTeacherName(String TeacherName) {
                    this.TeacherName = TeacherName;
                }

                /**
                 * Prints the raw fields, so a null TeacherSex shows as 'null' here but as "0" from
                 * getTeacherSex.
                 */
                @Override
                public String toString() {
                    return "TeacherBean{" +
                            "TeacherImage='" + TeacherImage + '\'' +
                            ", TeacherName='" + TeacherName + '\'' +
                            ", TeacherSex='" + TeacherSex + '\'' +
                            '}';
                }

            }
        }
    }
}
