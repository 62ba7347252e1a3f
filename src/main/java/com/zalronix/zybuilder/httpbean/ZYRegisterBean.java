package com.zalronix.zybuilder.httpbean;

/**
 * 注册、找回密码接口返回的数据
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class ZYRegisterBean extends ZYBaseHttpBean {
}
