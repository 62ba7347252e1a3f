/*
 * Holds the response that returns a ready-made payment order: status fields plus one Data object
 * whose only content is OrderString. The caller reads getData().getOrderString() and passes it on
 * for payment. Nothing here builds, parses or checks that string.
 */
package com.zalronix.zybuilder.httpbean;

public class ZYOrderPayAliInfo {

    /**
     * Data : {"OrderString":"_input_charset=\"UTF-8\"&body=\"国家可替代型卫生专业技术资格考试电子图书(2018)[临床医学检验技术(初级(师))](考证+学历)\"&notify_url=\"http://api.example/api/Subject/APPZFResult\"&out_trade_no=\"VipPay18050218394817367\"&partner=\"PARTNER_ID\"&payment_type=\"1\"&return_url=\"m.alipay.com\"&seller_id=\"PARTNER_ID\"&service=\"mobile.securitypay.pay\"&subject=\"人卫版相关精讲视频课程与人卫版相关学习卡\"&total_fee=\"0.01\"&sign=\"SIGNATURE\"&sign_type=\"RSA\""}
     * Result : true
     * Message : 生成订单成功，请支付
     * Total_Size : 0
     * errCode :
     * errMsg :
     */

    private DataBean Data;
    private String Result;
    private String Message;
    private String Total_Size;
    private String errCode;
    private String errMsg;

    /**
     * Data is one object here, not a list as in the order-detail bean, and is null when never set,
     * so getData().getOrderString() needs a null check on Data first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public static class DataBean {
        /**
         * OrderString : _input_charset="UTF-8"&body="国家可替代型卫生专业技术资格考试电子图书(2018)[临床医学检验技术(初级(师))](考证+学历)"&notify_url="http://api.example/api/Subject/APPZFResult"&out_trade_no="VipPay18050218394817367"&partner="PARTNER_ID"&payment_type="1"&return_url="m.alipay.com"&seller_id="PARTNER_ID"&service="mobile.securitypay.pay"&subject="人卫版相关精讲视频课程与人卫版相关学习卡"&total_fee="0.01"&sign="SIGNATURE"&sign_type="RSA"
         */

        private String OrderString;

        /**
         * OrderString is a list of key="value" pairs joined by & that ends with its own sign and
         * sign_type pairs, so it is meant to be passed on whole; changing, reordering or
         * re-encoding any pair would no longer match that signature.
         */
        public String getOrderString() {
            return OrderString;
        }

        public void setOrderString(String OrderString) {
            this.OrderString = OrderString;
        }
    }
}
