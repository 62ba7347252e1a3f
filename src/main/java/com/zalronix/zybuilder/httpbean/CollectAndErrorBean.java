/*
 * Models a response whose Data is a list of DataBean, each grouping four AllTypeBean lists
 * (KaoDian, LiNian, MoKao, ZhiNeng). Each AllTypeBean holds a ListBean list and a SumCount. All
 * three nested classes are static and Serializable, and every getter returns the stored value,
 * null included.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.List;

public class CollectAndErrorBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Narrows the inherited getData to the typed list; it is null until setData runs.
     */
    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<AllTypeBean> KaoDian;
        private List<AllTypeBean> LiNian;
        private List<AllTypeBean> MoKao;
        private List<AllTypeBean> ZhiNeng;

        public List<AllTypeBean> getKaoDian() {
            return KaoDian;
        }

        public List<AllTypeBean> getLiNian() {
            return LiNian;
        }

        public List<AllTypeBean> getMoKao() {
            return MoKao;
        }

        public List<AllTypeBean> getZhiNeng() {
            return ZhiNeng;
        }

        public void setKaoDian(List<AllTypeBean> KaoDian) {
            this.KaoDian = KaoDian;
        }

        public void setLiNian(List<AllTypeBean> LiNian) {
            this.LiNian = LiNian;
        }

        public void setMoKao(List<AllTypeBean> MoKao) {
            this.MoKao = MoKao;
        }

        public void setZhiNeng(List<AllTypeBean> ZhiNeng) {
            this.ZhiNeng = ZhiNeng;
        }


    }
    public static class AllTypeBean implements Serializable {
        /**
         * SumCount is stored separately and is not computed from this list, and nothing here keeps
         * it equal to the sum of the ListBean counts.
         */
        private List<ListBean> List;



        private int SumCount;

        public List<ListBean> getList() {
            return List;
        }



        public int getSumCount() {
            return SumCount;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }



        public void setSumCount(int SumCount) {
            this.SumCount = SumCount;
        }
    }
    public static class ListBean implements Serializable {

        private int Count;
        private int SubjectId;
        private String SubjectName;

        /**
         * The only constructor, so ListBean has no no-argument constructor. SubjectId is not set
         * here and stays 0 until setSubjectId: new ListBean(3, "A") has Count 3 and SubjectId 0.
         */
        public ListBean(int count,String SubjectName){
            Count = count;
            this.SubjectName = SubjectName;
        }
        public int getCount() {
            return Count;
        }

        public int getSubjectId() {
            return SubjectId;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setSubjectId(int SubjectId) {
            this.SubjectId = SubjectId;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }
    }
}
