/*
 * Response bean that adds a list of DataBean entries, each a Name and an int SubjectID, to the
 * status fields inherited from ZYBaseHttpBean.
 */
package com.zalronix.zybuilder.httpbean;

import java.util.List;

/**
 * 科目的栏目bean
 *
 */

public class ZYSubjectLanMuBean extends ZYBaseHttpBean{

    private String Total_Size;
    private String LikeClass;
    private List<DataBean> Data;



    public String getLikeClass() {
        return LikeClass;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }


    /**
     * Reads Result, Message, errCode and errMsg, which must be visible from ZYBaseHttpBean. Data
     * is printed through each DataBean's own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "ZYSubjectLanMuBean{" +
                "Total_Size='" + Total_Size + '\'' +
                ", LikeClass='" + LikeClass + '\'' +
                ", Data=" + Data +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
    /**
     * Narrows the inherited getData to List<DataBean> through a covariant return. It returns the
     * stored list itself, or null if setData was never called.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Name;
        private int SubjectID;

        public DataBean() {
        }

        /**
         * Declaring this constructor removes the implicit no-argument one, which is why the empty
         * constructor above is written out; that one leaves Name null and SubjectID 0.
         */
        public DataBean(String name, int subjectID) {
            Name = name;
            SubjectID = subjectID;
        }

        public String getName() {
            return Name;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }
        /**
         * SubjectID is an int but is printed inside quotes, for example SubjectID='5'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "Name='" + Name + '\'' +
                    ", SubjectID='" + SubjectID + '\'' +
                    '}';
        }
    }
}
