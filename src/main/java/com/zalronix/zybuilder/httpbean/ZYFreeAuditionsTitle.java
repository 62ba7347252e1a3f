/*
 * Pairs a title with a list of whole ZYFreeAuditionsBean responses, not their DataBean lessons, so
 * a reader goes one level further through getData() to reach the lessons.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class ZYFreeAuditionsTitle {

    /**
     * 显示数据bean
     */
    private String title;
    private List<ZYFreeAuditionsBean> zyFreeAuditionsBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ZYFreeAuditionsBean> getZyFreeAuditionsBeans() {
        return zyFreeAuditionsBeans;
    }

    public void setZyFreeAuditionsBeans(List<ZYFreeAuditionsBean> zyFreeAuditionsBeans) {
        this.zyFreeAuditionsBeans = zyFreeAuditionsBeans;
    }

    /**
     * ZYFreeAuditionsBean has no toString of its own, so each list element prints as its class
     * name and hash code.
     */
    @Override
    public String toString() {
        return "ZYFreeAuditionsTitle{" +
                "title='" + title + '\'' +
                ", zyFreeAuditionsBeans=" + zyFreeAuditionsBeans +
                '}';
    }
}
