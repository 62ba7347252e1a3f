/*
 * Holds string constants used as tracking ids, one per screen or clickable element.
 */
package com.zalronix.zybuilder.tracking;

/**
 * 打点id
 */
public class TrackIds {

    public static final String TIKU_PAGE = "I1001_tiku_page";//做题页

    /**
     * Entry points on the question page reuse the I1001 prefix of TIKU_PAGE, while each
     * destination page, such as PAST_YEARS_PAPER_PAGE, has its own prefix.
     */
    public static final String TIKU_PAST_YEARS_PAPER = "I1001_tiku_past_years_paper";//做题页历年真题
    public static final String PAST_YEARS_PAPER_PAGE = "I1002_past_years_paper_page";//历年真题的界面

    public static final String TIKU_MIND_TEST_PAPER = "I1001_tiku_mind_test_paper";//做题页名师押轴卷
    public static final String MIND_TEST_PAPER_PAGE = "I1004_mind_test_paper_page";//名师押轴卷界面

    public static final String TIKU_MOCK = "I1001_tiku_mock";//做题页模拟题
    public static final String MOCK_PAGE = "I1003_mock_page";//模拟题界面

    public static final String TIKU_FIRST_BUILDER = "I1001_tiku_first_builder";//做题页一建专业
    public static final String TIKU_SECOND_BUILDER = "I1001_tiku_second_builder";//做题页二建专业

    public static final String COURSE_PAGE = "I2001_course_page";//课程页

    /**
     * Course entries likewise share COURSE_PAGE's I2001 prefix; only the set-meal page gets I2002.
     */
    public static final String COURSE_FIRST_BUILDER = "I2001_course_first_builder";//课程一建专业
    public static final String COURSE_SECOND_BUILDER = "I2001_course_second_builder";//课程二建专业

    public static final String COURSE_SET_MEAL = "I2001_course_set_meal";//课程一建方案页
    public static final String SET_MEAL_PAGE = "I2002_set_meal_page";//套餐页

    /**
     * The news page view and the news click share the I3001 prefix and differ only in suffix.
     */
    public static final String NEWS_PAGE = "I3001_news_page";//资讯页页面
    public static final String NEWS_CLICK = "I3001_news_click";//资讯页点击

    /**
     * The home clicks also carry I1001, grouping them with TIKU_PAGE rather than under a separate
     * home id.
     */
    public static final String HOME_POPUP_CLICK = "I1001_home_popup_click";//刷题界面弹窗
    public static final String HOME_BANNER_CLICK = "I1001_home_banner_click";//刷题界面banner
    public static final String HOME_WAIST_LINE_CLICK = "I1001_home_waist_line_click";//刷题界面腰部通栏
    public static final String HOME_FLOATING_AD_CLICK = "I1001_home_floating_ad_click";//刷题界面悬浮广告


}
