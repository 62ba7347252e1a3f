package com.zalronix.zybuilder.httpbean;

/**
 * 提交意见反馈、修改手机号接口返回的数据
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class ZYAddFeedBack extends ZYBaseHttpBean {
}
