/*
 * Holds the detail response for an order lookup: status fields plus Data, a list whose entries
 * describe an order with its priced items (TargetList), ListAddr rows and a youhuijuan list. The
 * classes have no behaviour; values come in through setters and go out through getters that return
 * the stored references unchanged. Amounts, dates and ids are all held as Strings, so any
 * arithmetic or ordering needs parsing by the caller. Several fields whose sample value is null
 * are typed Object.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 订单详情实体
 */

public class ZYOrderDetails {

    /**
     * Data : [{"YouHuiJinE":"0.0","CreateDate":"2018-06-13 19:14","OrderId":"VipPay18061319144698975","OriginalCash":"68","PackageName":"预售套餐","TargetList":[{"TargetName":"冲刺串讲视频课程","Price":"30.0"},{"TargetName":"考前冲刺题库","Price":"10.0"},{"TargetName":"考前督促","Price":"冲刺评估报告"}],"Cash":"68","ListAddr":[{"TableId":"0","Address":"","City":"无锡市","CityId":"320200","IsDefault":"否","XingMing":"","UserGroupId":"0","ProvinceId":"320000","Province":"江苏省","YesNo":"是","Mobile":""}],"Gold":"线上支付","PaymentTypeId":null,"State":"待付款","PayCash":null,"ShengTime":"23小时","FinanceConfirmDate":null,"YouHuiJuan":0,"ShiJiJinEShu":"68"}]
     * Result : true
     * Message : 操作成功
     * Total_Size : 1
     * errCode : 00000
     * errMsg :
     * LikeClass :
     */

    private String Result;
    private String Message;
    private String Total_Size;
    /**
     * errCode is compared as text; the sample's 00000 would read as plain 0 if it were numeric.
     */
    private String errCode;
    private String errMsg;
    private String LikeClass;
    /**
     * Data is a list even though the sample holds a single order, so reading that order means
     * indexing it, which throws on a null or empty list.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One order's details; every field starts null and stays null unless a setter supplies a
     * value.
     */
    public static class DataBean {
        /**
         * YouHuiJinE : 0.0
         * CreateDate : 2018-06-13 19:14
         * OrderId : VipPay18061319144698975
         * OriginalCash : 68
         * PackageName : 预售套餐
         * TargetList : [{"TargetName":"冲刺串讲视频课程","Price":"30.0"},{"TargetName":"考前冲刺题库","Price":"10.0"},{"TargetName":"考前督促","Price":"冲刺评估报告"}]
         * Cash : 68
         * ListAddr : [{"TableId":"0","Address":"","City":"无锡市","CityId":"320200","IsDefault":"否","XingMing":"","UserGroupId":"0","ProvinceId":"320000","Province":"江苏省","YesNo":"是","Mobile":""}]
         * Gold : 线上支付
         * PaymentTypeId : null
         * State : 待付款
         * PayCash : null
         * ShengTime : 23小时
         * FinanceConfirmDate : null
         * YouHuiJuan : 0
         * ShiJiJinEShu : 68
         */

        private String YouHuiJinE;
        private String CreateDate;
        private String OrderId;
        /**
         * OriginalCash, Cash and ShiJiJinEShu hold bare numeric text in the sample (68) with no
         * unit, unlike Cash in the order-list bean, so parsing code for one cannot be reused
         * unchanged for the other.
         */
        private String OriginalCash;
        private String PackageName;
        private String Cash;
        private String Gold;
        /**
         * Typed Object because the sample value is null; whatever is stored comes back uncast, so
         * callers must check its runtime type before use.
         */
        private Object PaymentTypeId;
        private String State;
        private String PayCash;
        private String ShengTime;
        /**
         * Also typed Object, so a date here arrives in whatever form was stored and must be
         * checked and converted by the caller.
         */
        private Object FinanceConfirmDate;
        private String ShiJiJinEShu;
        private List<TargetListBean> TargetList;
        private List<ListAddrBean> ListAddr;
        /**
         * getYouhuijuan returns null unless a list was set; no empty default is supplied.
         */
        private List<YouhuijuanBean> youhuijuan;

        public String getYouHuiJinE() {
            return YouHuiJinE;
        }

        public void setYouHuiJinE(String YouHuiJinE) {
            this.YouHuiJinE = YouHuiJinE;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOriginalCash() {
            return OriginalCash;
        }

        public void setOriginalCash(String OriginalCash) {
            this.OriginalCash = OriginalCash;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public String getGold() {
            return Gold;
        }

        public void setGold(String Gold) {
            this.Gold = Gold;
        }

        public Object getPaymentTypeId() {
            return PaymentTypeId;
        }

        public void setPaymentTypeId(Object PaymentTypeId) {
            this.PaymentTypeId = PaymentTypeId;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        /**
         * Declared to return Object although the field and setter use String, so callers receive a
         * String or null and must cast it to use it as text.
         */
        public Object getPayCash() {
            return PayCash;
        }

        public void setPayCash(String PayCash) {
            this.PayCash = PayCash;
        }

        public String getShengTime() {
            return ShengTime;
        }

        public void setShengTime(String ShengTime) {
            this.ShengTime = ShengTime;
        }

        public Object getFinanceConfirmDate() {
            return FinanceConfirmDate;
        }

        public void setFinanceConfirmDate(Object FinanceConfirmDate) {
            this.FinanceConfirmDate = FinanceConfirmDate;
        }

        public String getShiJiJinEShu() {
            return ShiJiJinEShu;
        }

        public void setShiJiJinEShu(String ShiJiJinEShu) {
            this.ShiJiJinEShu = ShiJiJinEShu;
        }

        public List<TargetListBean> getTargetList() {
            return TargetList;
        }

        public void setTargetList(List<TargetListBean> TargetList) {
            this.TargetList = TargetList;
        }

        public List<ListAddrBean> getListAddr() {
            return ListAddr;
        }

        public void setListAddr(List<ListAddrBean> ListAddr) {
            this.ListAddr = ListAddr;
        }

        public List<YouhuijuanBean> getYouhuijuan() {
            return youhuijuan;
        }

        public void setYouhuijuan(List<YouhuijuanBean> youhuijuan) {
            this.youhuijuan = youhuijuan;
        }

        /**
         * One item of the order with its Price as text; the sample's third item has a Price that
         * is not a number at all, so parsing Price as a decimal must handle that failure.
         */
        public static class TargetListBean {
            /**
             * TargetName : 冲刺串讲视频课程
             * Price : 30.0
             */

            private String TargetName;
            private String Price;

            public String getTargetName() {
                return TargetName;
            }

            public void setTargetName(String TargetName) {
                this.TargetName = TargetName;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }
        }

        /**
         * One ListAddr row. Every value, ids included, is text, and the sample shows empty strings
         * rather than nulls for several fields, so checks for missing data must cover both cases.
         */
        public static class ListAddrBean {
            /**
             * TableId : 0
             * Address :
             * City : 无锡市
             * CityId : 320200
             * IsDefault : 否
             * XingMing :
             * UserGroupId : 0
             * ProvinceId : 320000
             * Province : 江苏省
             * YesNo : 是
             * Mobile :
             */

            private String TableId;
            private String Address;
            private String City;
            /**
             * Ids such as CityId 320200 and ProvinceId 320000 stay Strings, so comparisons must
             * use equals rather than ==.
             */
            private String CityId;
            private String IsDefault;
            private String XingMing;
            private String UserGroupId;
            private String ProvinceId;
            private String Province;
            /**
             * IsDefault and YesNo are text flags, so tests compare string values and must handle
             * null when the key was never set.
             */
            private String YesNo;
            private String Mobile;

            public String getTableId() {
                return TableId;
            }

            public void setTableId(String TableId) {
                this.TableId = TableId;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getCityId() {
                return CityId;
            }

            public void setCityId(String CityId) {
                this.CityId = CityId;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }

            public String getXingMing() {
                return XingMing;
            }

            public void setXingMing(String XingMing) {
                this.XingMing = XingMing;
            }

            public String getUserGroupId() {
                return UserGroupId;
            }

            public void setUserGroupId(String UserGroupId) {
                this.UserGroupId = UserGroupId;
            }

            public String getProvinceId() {
                return ProvinceId;
            }

            public void setProvinceId(String ProvinceId) {
                this.ProvinceId = ProvinceId;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getYesNo() {
                return YesNo;
            }

            public void setYesNo(String YesNo) {
                this.YesNo = YesNo;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }
        }

        /**
         * One entry of the youhuijuan list. Its setters take lowercase parameters and assign the
         * capitalised fields directly, which works only because the two names differ in case;
         * YouHuiJuanId reads 0 when unset.
         */
        public static class YouhuijuanBean {
            private int YouHuiJuanId;
            /**
             * YouXiaoQi and ManKeYong are typed Object, so their getters return whatever was
             * stored, uncast, and callers must check the type.
             */
            private Object YouXiaoQi;
            private Object ManKeYong;
            private String Jian;//面值

            public int getYouHuiJuanId() {
                return YouHuiJuanId;
            }

            public void setYouHuiJuanId(int youHuiJuanId) {
                YouHuiJuanId = youHuiJuanId;
            }

            public Object getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(Object youXiaoQi) {
                YouXiaoQi = youXiaoQi;
            }

            public Object getManKeYong() {
                return ManKeYong;
            }

            public void setManKeYong(Object manKeYong) {
                ManKeYong = manKeYong;
            }

            public String getJian() {
                return Jian;
            }

            public void setJian(String jian) {
                Jian = jian;
            }
        }
    }
}
