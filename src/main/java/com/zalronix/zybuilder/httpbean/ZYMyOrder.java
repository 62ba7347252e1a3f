/*
 * Holds the response for a user's order list: status fields plus OrderList, whose entries each
 * carry a nested Class list of names. The classes are plain mutable beans with no logic; something
 * fills them through setters or fields, and readers walk OrderList and then each entry's
 * getMyClass(). Field names keep the exact spelling and leading capitals of the keys in the sample
 * response below, so any mapper that binds by field name depends on them staying as written.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 我的订单实体
 */

public class ZYMyOrder {


    /**
     * OrderList : [{"Cash":"68元","IsFaPiao":0,"IsTuanBao":"是","IsKeChengKa":"是","PayType":0,"State":2,"Time":"2018-06-13 19:14","OrderId":"VipPay18061319144698975","IsHide":"否","Class":[{"ClassName":"2019(人卫)一般护士-核心冲刺串讲课程【珍藏】"}],"IsShowCash":"否","IsDuo":0},{"Cash":"750元","IsFaPiao":0,"IsTuanBao":"是","IsKeChengKa":"是","PayType":0,"State":2,"Time":"2018-06-05 11:31","OrderId":"VipPay18060511314664389","IsHide":"否","Class":[{"ClassName":"2019(人卫)一般护士冲刺串讲视频课程 【震撼】"}],"IsShowCash":"否","IsDuo":0},{"Cash":"0元","IsFaPiao":0,"IsTuanBao":"是","IsKeChengKa":"否","PayType":0,"State":2,"Time":"2018-01-31 17:15","OrderId":"VIPPay180131171512642699","IsHide":"否","Class":[{"ClassName":"中药学专业知识(一) 冲刺班"}],"IsShowCash":"是","IsDuo":0}]
     * Result : true
     * Message : 操作成功
     * Total_Size : 3
     * errCode : 00000
     * errMsg :
     * LikeClass :
     */

    private String Result;
    private String Message;
    /**
     * Total_Size is a String, so a count such as the sample's 3 must be parsed before any
     * arithmetic, and it is null until set.
     */
    private String Total_Size;
    /**
     * errCode stays a String so a code such as 00000 keeps its leading zeros; held as an int it
     * would collapse to 0 and lose its width.
     */
    private String errCode;
    private String errMsg;
    private String LikeClass;
    /**
     * getOrderList hands back this exact reference, not a copy, so it is null when nothing was set
     * and any change made through it changes the bean.
     */
    private List<OrderListBean> OrderList;

    /**
     * Returns the status as text, so a success check compares against the string true rather than
     * testing a boolean; it is null if never set.
     */
    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }

    /**
     * One order entry. Its flags prefixed Is come in two types, so each must be tested in its own
     * type: for example IsTuanBao holds text while IsDuo holds an int.
     */
    public static class OrderListBean {
        /**
         * Cash : 68元
         * IsFaPiao : 0
         * IsTuanBao : 是
         * IsKeChengKa : 是
         * PayType : 0
         * State : 2
         * Time : 2018-06-13 19:14
         * OrderId : VipPay18061319144698975
         * IsHide : 否
         * Class : [{"ClassName":"2019(人卫)一般护士-核心冲刺串讲课程【珍藏】"}]
         * IsShowCash : 否
         * IsDuo : 0
         */

        private String Cash;
        /**
         * The int fields IsFaPiao, PayType, State and IsDuo default to 0 when never set, so a real
         * 0 cannot be told apart from a missing value.
         */
        private int IsFaPiao;
        private String IsTuanBao;
        private String IsKeChengKa;
        private int PayType;
        private int State;
        private String Time;
        private String OrderId;
        private String IsHide;
        private String IsShowCash;
        private int IsDuo;
        private List<ClassBean> Class;

        /**
         * Cash is text that can carry a unit after the amount, as in the sample, so numeric use
         * must strip that suffix before parsing.
         */
        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public int getIsFaPiao() {
            return IsFaPiao;
        }

        public void setIsFaPiao(int IsFaPiao) {
            this.IsFaPiao = IsFaPiao;
        }

        public String getIsTuanBao() {
            return IsTuanBao;
        }

        public void setIsTuanBao(String IsTuanBao) {
            this.IsTuanBao = IsTuanBao;
        }

        public String getIsKeChengKa() {
            return IsKeChengKa;
        }

        public void setIsKeChengKa(String IsKeChengKa) {
            this.IsKeChengKa = IsKeChengKa;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getIsHide() {
            return IsHide;
        }

        public void setIsHide(String IsHide) {
            this.IsHide = IsHide;
        }

        public String getIsShowCash() {
            return IsShowCash;
        }

        public void setIsShowCash(String IsShowCash) {
            this.IsShowCash = IsShowCash;
        }

        public int getIsDuo() {
            return IsDuo;
        }

        public void setIsDuo(int IsDuo) {
            this.IsDuo = IsDuo;
        }

        /**
         * Named getMyClass rather than getClass because Object.getClass() is final and cannot be
         * overridden; bean introspection therefore sees this list as the property myClass, while
         * the field keeps the key name Class.
         */
        public List<ClassBean> getMyClass() {
            return Class;
        }

        public void setMyClass(List<ClassBean> Class) {
            this.Class = Class;
        }

        /**
         * Holds one name from an order's Class list; a single order can list several of these.
         */
        public static class ClassBean {
            /**
             * ClassName : 2019(人卫)一般护士-核心冲刺串讲课程【珍藏】
             */

            private String ClassName;

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }
    }
}
