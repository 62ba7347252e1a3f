/*
 * Holds a two-level region list in which each top-level DataBean has a name, an id and a ProveList
 * of child ProveListBean entries. Top-level entries implement IPickerViewText, so a picker can
 * show them by name. A child links to its parent when its ParentId matches the parent's TableId,
 * as in the sample where "312" has ParentId "311". These links are only data; nothing here builds
 * or checks the tree.
 */
package com.zalronix.zybuilder.httpbean;

import com.contrarywind.interfaces.IPickerViewText;

import java.util.List;

/**
 * 获取城市信息bean
 *
 */
public class ZYGetCity {

    /**
     * Message : null
     * LikeClass : null
     * Result : true
     * Total_Size : 32
     * Data : [{"TableId":"7","CityName":"上海","ProveList":[]},{"TableId":"311","CityName":"四川","ProveList":[{"TableId":"312","CityName":"成都","ParentId":"311"}]}]
     * errCode : 0
     * errMsg :
     */

    private String Message;
    private String LikeClass;
    /**
     * The text "true" in the sample; compare it as a string.
     */
    private String Result;
    private String Total_Size;
    private String errCode;
    private String errMsg;
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Supplies CityName as its picker label, so a null CityName gives a null label. ProveListBean
     * does not implement the interface, so child rows need their text taken from getCityName().
     */
    public static class DataBean implements IPickerViewText {
        /**
         * TableId : 7
         * CityName : 上海
         * ProveList : []
         */

        private String TableId;
        private String CityName;
        /**
         * May be empty, as for "7" in the sample, so second-level code must handle an entry with
         * no children.
         */
        private List<ProveListBean> ProveList;

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public List<ProveListBean> getProveList() {
            return ProveList;
        }

        public void setProveList(List<ProveListBean> ProveList) {
            this.ProveList = ProveList;
        }

        @Override
        public String getPickerViewText() {
            return CityName;
        }

        public static class ProveListBean {
            /**
             * TableId : 312
             * CityName : 成都
             * ParentId : 311
             */

            private String TableId;
            private String CityName;
            /**
             * Holds the parent's TableId as text, so compare it to that TableId as a string.
             */
            private String ParentId;

            public String getTableId() {
                return TableId;
            }

            public void setTableId(String TableId) {
                this.TableId = TableId;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String ParentId) {
                this.ParentId = ParentId;
            }
        }
    }
}
