package com.zalronix.zybuilder.httpbean;

/**
 *
 * 用于接收请求后，Data为null的情况的数据类
 *
 */

public class EmptyBean extends ZYBaseHttpBean {
}
