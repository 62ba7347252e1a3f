package com.zalronix.zybuilder.config;

/**
 * 协议页面的路径，拼在 AppHost 返回的 XieYiHost（AppPrefs.getBaseOtherUrl）后面
 */
public class ApiConstants {
    /**
     * 用户协议
     */
    public static final String servicePagePath = "service.html";
    /**
     * 用户隐私政策
     */
    public static final String policyPagePath = "policy.html";
}
