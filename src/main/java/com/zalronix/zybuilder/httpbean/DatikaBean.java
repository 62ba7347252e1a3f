/*
 * Groups a name and an int type with a list of QuestionsBean. The three-argument constructor and
 * the setter store the list reference without copying, so later changes to the caller's list show
 * through getQuestionList.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

public class DatikaBean {

    String name;
    int type;
    List<QuestionsBean> mQuestionList;

    public String getName() {
        return name;
    }

    public List<QuestionsBean> getQuestionList() {
        return mQuestionList;
    }
    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionList(List<QuestionsBean> mQuestionList) {
        this.mQuestionList = mQuestionList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DatikaBean{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", mQuestionList=" + mQuestionList +
                '}';
    }

    public DatikaBean(String name,int type, List<QuestionsBean> mQuestionList) {
        this.name = name;
        this.type =type;
        this.mQuestionList = mQuestionList;
    }

    /**
     * Leaves name and the list null and type 0 until the setters run.
     */
    public DatikaBean() {
    }
}
