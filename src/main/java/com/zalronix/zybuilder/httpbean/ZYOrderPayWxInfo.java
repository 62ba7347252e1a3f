package com.zalronix.zybuilder.httpbean;

/**
 * 订单微信支付信息接口返回的数据
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class ZYOrderPayWxInfo extends ZYBaseHttpBean {
}
