/*
 * Holds the fields of one entry directly, with no Result, Message or Data wrapper and no nested
 * class, unlike the other beans in this package. It mixes int, String and Object fields, each
 * reached through a plain getter and setter that store and return the value unchanged. As a
 * result, ints start at 0, Strings at null and Object fields at null.
 */
package com.zalronix.zybuilder.httpbean;

/**
 * 直播-直播课列表
 */

public class ZYLiveClass {

    /**
     * OriginalPrice and PackagePrice are ints, so they hold whole numbers only. A fractional value
     * must be rounded or scaled before setOriginalPrice or setPackagePrice can take it.
     */
    private int OriginalPrice;
    /**
     * IsGongKaiKe is a String while IsGouMai is an int, so the two are tested differently: the
     * first with equals, the second with ==.
     */
    private String IsGongKaiKe;
    private String Num;
    private int PackagePrice;
    private int IsGouMai;
    /**
     * PackageTypeName, EndTime, SubjectName and UserName are typed Object, so callers must check
     * their runtime type before casting. StartTime is a String, so the start and end times can't
     * be compared without first converting EndTime.
     */
    private Object PackageTypeName;
    private Object EndTime;
    private Object SubjectName;
    private String ZhiBoUrl;
    private String Domain;
    private String ZhiBoTableId;
    private String ServiceType;
    private String StartTime;
    private String Code;
    /**
     * LiveClaaName is read and written under that exact spelling by its getter and setter.
     */
    private String LiveClaaName;
    private int PackageOrder;
    private Object UserName;
    private int PackageId;

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getIsGongKaiKe() {
        return IsGongKaiKe;
    }

    public void setIsGongKaiKe(String IsGongKaiKe) {
        this.IsGongKaiKe = IsGongKaiKe;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public int getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(int PackagePrice) {
        this.PackagePrice = PackagePrice;
    }

    public int getIsGouMai() {
        return IsGouMai;
    }

    public void setIsGouMai(int IsGouMai) {
        this.IsGouMai = IsGouMai;
    }

    public Object getPackageTypeName() {
        return PackageTypeName;
    }

    public void setPackageTypeName(Object PackageTypeName) {
        this.PackageTypeName = PackageTypeName;
    }

    public Object getEndTime() {
        return EndTime;
    }

    public void setEndTime(Object EndTime) {
        this.EndTime = EndTime;
    }

    public Object getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(Object SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getZhiBoUrl() {
        return ZhiBoUrl;
    }

    public void setZhiBoUrl(String ZhiBoUrl) {
        this.ZhiBoUrl = ZhiBoUrl;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public String getZhiBoTableId() {
        return ZhiBoTableId;
    }

    public void setZhiBoTableId(String ZhiBoTableId) {
        this.ZhiBoTableId = ZhiBoTableId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getLiveClaaName() {
        return LiveClaaName;
    }

    public void setLiveClaaName(String LiveClaaName) {
        this.LiveClaaName = LiveClaaName;
    }

    public int getPackageOrder() {
        return PackageOrder;
    }

    public void setPackageOrder(int PackageOrder) {
        this.PackageOrder = PackageOrder;
    }

    public Object getUserName() {
        return UserName;
    }

    public void setUserName(Object UserName) {
        this.UserName = UserName;
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int PackageId) {
        this.PackageId = PackageId;
    }
}
