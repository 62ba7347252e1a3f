package com.zalronix.zybuilder.httpbean;

/**
 * 订单支付信息接口返回的数据
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class OrderPayInfoNew extends ZYBaseHttpBean {
}
