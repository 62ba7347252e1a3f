/*
 * Plain serializable record for one course package entry: pricing, counts, schedule strings,
 * live-stream details, up to three teachers with images, and user-specific state such as purchase
 * and reservation flags. Nothing here validates or converts values. Every field is set and read
 * through its own accessor, and each accessor returns or stores the field unchanged, with one
 * exception: getIsGuoQi replaces null or empty with "". Unset int fields read as 0 and unset
 * object fields as null, so callers must tell "absent" from a real zero or handle null themselves.
 */
package com.zalronix.zybuilder.httpbean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implementing Serializable with no serialVersionUID means the JVM derives the id from the class
 * structure. Adding, removing or retyping any field changes the id, and instances serialized
 * before such a change no longer deserialize.
 */
public class APIKeChengAllListBean implements Serializable{

    /**
     * Num is a String while the counts next to it are ints. Keep each field's type as it stands,
     * since changing it alters what serialized or mapped data can fill it.
     */
    private String Num;
    private int GouMaiCount;
    private int YuYuanCount;
    private int PackageId;
    private String PackageName;
    /**
     * The prices are plain ints with no unit or scale applied here, so any formatting or division
     * is the caller's job.
     */
    private int PackagePrice;
    private int OriginalPrice;
    private String StartTime;
    private String EndTime;
    /**
     * Declared as Object, so serializing this bean succeeds only if the runtime value is itself
     * serializable. Otherwise Java serialization throws NotSerializableException.
     */
    private Object PackageLaoShi;
    private int PackageOrder;
    private int IsType;
    private String ZhiBoType;
    private String ZhiBoJianJie;
    private String PackageTypeName;
    private String SubjectName;
    private String ZhiBoTableId;
    private String ZhiBoUrl;
    private String ZhiBoSubject;
    private String ZhiBoLaoShi;
    private String TeacherImageOne;
    private String TeacherImageTwo;
    private String TeacherImageThree;
    private String PackageTeacherOne;
    private String PackageTeacherTwo;
    private String PackageTeacherThree;
    private String LiveClaaName;
    private String LiveState;
    private String Domain;
    private String UserName;
    private String IsGuoQi;
    private String XueXiJiLu;
    private String Code;
    private int IsYuYue;
    /**
     * Stored and returned as the same array reference: no copy is made on set or get. A caller
     * that changes an element changes this bean.
     */
    private String[] ZhiBoJianJieList;
    private int IsGouMai;
    private String IsGongKaiKe;

    private int IsZhiBoHuiFang;

    private String ServiceType;

    /**
     * Unlike the other fields, this name starts lowercase. Its int value reads 0 until it is set.
     */
    private int haveNextPage;
    private String PackageLaoShiimg;
    /**
     * LaoShiImgURL is separate from PackageLaoShiimg and from the three TeacherImage fields, and
     * nothing here derives any one of them from another.
     */
    private String LaoShiImgURL;

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public int getGouMaiCount() {
        return GouMaiCount;
    }

    public void setGouMaiCount(int GouMaiCount) {
        this.GouMaiCount = GouMaiCount;
    }

    public int getYuYuanCount() {
        return YuYuanCount;
    }

    public void setYuYuanCount(int YuYuanCount) {
        this.YuYuanCount = YuYuanCount;
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int PackageId) {
        this.PackageId = PackageId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public int getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(int PackagePrice) {
        this.PackagePrice = PackagePrice;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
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

    public Object getPackageLaoShi() {
        return PackageLaoShi;
    }

    public void setPackageLaoShi(Object PackageLaoShi) {
        this.PackageLaoShi = PackageLaoShi;
    }

    public int getPackageOrder() {
        return PackageOrder;
    }

    public void setPackageOrder(int PackageOrder) {
        this.PackageOrder = PackageOrder;
    }

    public int getIsType() {
        return IsType;
    }

    public void setIsType(int IsType) {
        this.IsType = IsType;
    }

    public String getZhiBoType() {
        return ZhiBoType;
    }

    public void setZhiBoType(String ZhiBoType) {
        this.ZhiBoType = ZhiBoType;
    }

    public String getZhiBoJianJie() {
        return ZhiBoJianJie;
    }

    public void setZhiBoJianJie(String ZhiBoJianJie) {
        this.ZhiBoJianJie = ZhiBoJianJie;
    }

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public void setPackageTypeName(String PackageTypeName) {
        this.PackageTypeName = PackageTypeName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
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

    public String getZhiBoSubject() {
        return ZhiBoSubject;
    }

    public void setZhiBoSubject(String ZhiBoSubject) {
        this.ZhiBoSubject = ZhiBoSubject;
    }

    public String getZhiBoLaoShi() {
        return ZhiBoLaoShi;
    }

    public void setZhiBoLaoShi(String ZhiBoLaoShi) {
        this.ZhiBoLaoShi = ZhiBoLaoShi;
    }

    public String getTeacherImageOne() {
        return TeacherImageOne;
    }

    public void setTeacherImageOne(String TeacherImageOne) {
        this.TeacherImageOne = TeacherImageOne;
    }

    public String getTeacherImageTwo() {
        return TeacherImageTwo;
    }

    public void setTeacherImageTwo(String TeacherImageTwo) {
        this.TeacherImageTwo = TeacherImageTwo;
    }

    public String getTeacherImageThree() {
        return TeacherImageThree;
    }

    public void setTeacherImageThree(String TeacherImageThree) {
        this.TeacherImageThree = TeacherImageThree;
    }

    public String getPackageTeacherOne() {
        return PackageTeacherOne;
    }

    public void setPackageTeacherOne(String PackageTeacherOne) {
        this.PackageTeacherOne = PackageTeacherOne;
    }

    public String getPackageTeacherTwo() {
        return PackageTeacherTwo;
    }

    public void setPackageTeacherTwo(String PackageTeacherTwo) {
        this.PackageTeacherTwo = PackageTeacherTwo;
    }

    public String getPackageTeacherThree() {
        return PackageTeacherThree;
    }

    public void setPackageTeacherThree(String PackageTeacherThree) {
        this.PackageTeacherThree = PackageTeacherThree;
    }

    public String getLiveClaaName() {
        return LiveClaaName;
    }

    public void setLiveClaaName(String LiveClaaName) {
        this.LiveClaaName = LiveClaaName;
    }

    public String getLiveState() {
        return LiveState;
    }

    public void setLiveState(String LiveState) {
        this.LiveState = LiveState;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this returns "" for an unset field and
     * the stored text otherwise. For example, null gives "" and "1" gives "1", so callers can
     * compare with equals without a null check.
     */
    public String getIsGuoQi() {
        // Nothing in this class assigns IsGuoQi, so it holds only what deserialization or
        // reflection put there, otherwise null.
        return TextUtils.isEmpty(IsGuoQi)?"":IsGuoQi;
    }

    public String getXueXiJiLu() {
        return XueXiJiLu;
    }

    public void setXueXiJiLu(String XueXiJiLu) {
        this.XueXiJiLu = XueXiJiLu;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getIsYuYue() {
        return IsYuYue;
    }

    public void setIsYuYue(int IsYuYue) {
        this.IsYuYue = IsYuYue;
    }

    /**
     * Returns the internal array itself, so it may be null when never set.
     */
    public String[] getZhiBoJianJieList() {
        return ZhiBoJianJieList;
    }

    public void setZhiBoJianJieList(String[] ZhiBoJianJieList) {
        this.ZhiBoJianJieList = ZhiBoJianJieList;
    }

    public int getIsGouMai() {
        return IsGouMai;
    }

    public void setIsGouMai(int IsGouMai) {
        this.IsGouMai = IsGouMai;
    }

    public String getIsGongKaiKe() {
        return IsGongKaiKe;
    }

    public void setIsGongKaiKe(String IsGongKaiKe) {
        this.IsGongKaiKe = IsGongKaiKe;
    }

    public int getIsZhiBoHuiFang() {
        return IsZhiBoHuiFang;
    }

    public void setIsZhiBoHuiFang(int IsZhiBoHuiFang) {
        this.IsZhiBoHuiFang = IsZhiBoHuiFang;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }

    public String getLaoShiImgURL() {
        return LaoShiImgURL;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. Java is
     * case-sensitive, so the bare assignment writes the field without needing "this.".
     */
    public void setLaoShiImgURL(String laoShiImgURL) {
        LaoShiImgURL = laoShiImgURL;
    }

    public String getPackageLaoShiimg() {
        return PackageLaoShiimg;
    }

    public void setPackageLaoShiimg(String PackageLaoShiimg) {
        this.PackageLaoShiimg = PackageLaoShiimg;
    }

}
