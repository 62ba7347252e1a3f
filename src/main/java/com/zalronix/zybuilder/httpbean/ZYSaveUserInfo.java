package com.zalronix.zybuilder.httpbean;

/**
 * 保存用户信息、修改密码接口返回的数据
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class ZYSaveUserInfo extends ZYBaseHttpBean {
}
