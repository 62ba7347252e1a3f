package com.zalronix.zybuilder.httpbean;

/**
 * 删除未完成试卷接口返回的数据
 * Result、Message、errCode、errMsg 来自 ZYBaseHttpBean
 */
public class ZYDeleteAppPaperBean extends ZYBaseHttpBean {
}
