package com.zalronix.zybuilder.httpbean;

/**
 * 删除/设置地址、删除记录等只返回状态的接口
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class ZYAddressDelete extends ZYBaseHttpBean {
}
