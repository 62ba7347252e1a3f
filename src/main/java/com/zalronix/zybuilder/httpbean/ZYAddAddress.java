package com.zalronix.zybuilder.httpbean;

/**
 * 添加地址
 */

public class ZYAddAddress extends ZYBaseHttpBean {
}
