/*
 * Holds the reply to a login request, split into three layers. The top layer has status strings
 * (Result, Message, errCode, errMsg, Total_Size). DataBean holds one block of user fields.
 * ResultBean holds a larger user block, whose lists of ClassNameBean entries describe classes with
 * their exam, directory and subject ids. None of the types compute anything. ResultBean and
 * ClassNameBean turn missing strings into "" and missing lists into new empty lists, while the
 * top-level getters and DataBean return fields as they are, null included.
 */
package com.zalronix.zybuilder.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录回来的字段
 */

public class ZYLoginBean {

    /**
     * Data and ResultData are separate blocks with overlapping keys (UserGroupId, LoginCount,
     * IsLikeClass, AuthKey). UserGroupId is an int in DataBean but a String in ResultBean, so the
     * same key is read with a different type depending on which block it comes from.
     */
    private DataBean Data;
    private String errCode;
    private String errMsg;
    private String Message;
    /**
     * Result is text rather than a boolean, and sibling beans show True as a sample value, so a
     * success check compares strings; a missing key leaves it null.
     */
    private String Result;
    private String Total_Size;
    /**
     * ResultData has a getter but no setter, so it only gets a value from code that writes the
     * field directly, for example a reflective deserializer; otherwise it stays null.
     */
    private ResultBean ResultData;

    public ResultBean getResultData() {
        return ResultData;
    }

    /**
     * The printed fields are Result, Message, errCode, errMsg, Data and Total_Size, without
     * ResultData. Data is printed through its own toString, which DataBean does not override, so
     * it appears as class name and hash code rather than as its fields.
     */
    @Override
    public String toString() {
        return "ZYLoginBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Data=" + Data +
                ", Total_Size='" + Total_Size + '\'' +
                '}';
    }


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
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


    /**
     * User fields of the login reply, each with a getter and setter and no null-to-empty defaults,
     * so getNickName, getMobile and the other String getters return null when a key is missing.
     * The int fields read 0 when absent, which looks the same as a real 0.
     */
    public static class DataBean {


        /**
         * UserGroupId : 2
         * LoginCount : 1
         * Mobile : 0
         * IsLikeClass : 0
         * YuanXiaoId : 1
         */

        private String AuthKey;
        private String NickName;
        private int UserGroupId;
        private int LoginCount;
        /**
         * Mobile is declared String although the sample shows 0, so the value is kept as text,
         * leading zeros and formatting included.
         */
        private String Mobile;
        private int IsLikeClass;
        private String PassWord;
        private int YuanXiaoId;

        public String getAuthKey() {
            return AuthKey;
        }

        public void setAuthKey(String AuthKey) {
            this.AuthKey = AuthKey;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(int UserGroupId) {
            this.UserGroupId = UserGroupId;
        }

        public int getLoginCount() {
            return LoginCount;
        }

        public void setLoginCount(int LoginCount) {
            this.LoginCount = LoginCount;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getIsLikeClass() {
            return IsLikeClass;
        }

        public void setIsLikeClass(int IsLikeClass) {
            this.IsLikeClass = IsLikeClass;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public int getYuanXiaoId() {
            return YuanXiaoId;
        }

        public void setYuanXiaoId(int YuanXiaoId) {
            this.YuanXiaoId = YuanXiaoId;
        }
    }


    /**
     * ResultBean and its ClassNameBean implement Serializable, while the outer ZYLoginBean and
     * DataBean do not. Java serialization of a ResultBean alone can therefore succeed, but
     * serializing the whole reply throws NotSerializableException. Its List fields also need
     * serializable list implementations at runtime.
     */
    public static class ResultBean implements Serializable {
        /**
         * ClassNameList : [{"ClassName":"大定2016年中级会计实务考试题库","ClassId":112,"ExamName":"中级会计师","ExamId":25,"DirectoryNam":"模考点题宝典","DirectoryId":58,"SubjectId":"","SubjectName":""},{"ClassName":"中级会计(辅)财务管理精讲精练","ClassId":92,"ExamName":"中级会计师","ExamId":25,"DirectoryNam":"基础精讲","DirectoryId":39,"SubjectId":"181,182,183,184,185,186","SubjectName":""},{"ClassName":"中级经济师-人力资源","ClassId":133,"ExamName":"中级经济师","ExamId":26,"DirectoryNam":"基础精讲","DirectoryId":35,"SubjectId":"219,238,239","SubjectName":""},{"ClassName":"中级经济师统计基础知识精讲精练","ClassId":159,"ExamName":"中级经济师","ExamId":26,"DirectoryNam":"模拟考场","DirectoryId":67,"SubjectId":"230","SubjectName":""},{"ClassName":"初级经济师基础已过空中阶梯学习版","ClassId":220,"ExamName":"经济师","ExamId":29,"DirectoryNam":"基础精讲","DirectoryId":59,"SubjectId":"","SubjectName":""},{"ClassName":"2017初级经济师已过空中阶梯650","ClassId":225,"ExamName":"经济师","ExamId":29,"DirectoryNam":"基础精讲","DirectoryId":59,"SubjectId":"","SubjectName":""}]
         * IsAgree : 1
         * ClassExamList : [{"ClassName":"大定2016年中级会计实务考试题库","ClassId":"112","ExamName":"中级会计师","ExamId":"25","DirectoryNam":"模考点题宝典","DirectoryId":"58","SubjectId":"","SubjectName":""},{"ClassName":"中级会计(辅)财务管理精讲精练","ClassId":"92","ExamName":"中级会计师","ExamId":"25","DirectoryNam":"基础精讲","DirectoryId":"39","SubjectId":"181,182,183,184,185,186","SubjectName":""},{"ClassName":"中级经济师-人力资源","ClassId":"133","ExamName":"中级经济师","ExamId":"26","DirectoryNam":"基础精讲","DirectoryId":"35","SubjectId":"219,238,239","SubjectName":""},{"ClassName":"中级经济师统计基础知识精讲精练","ClassId":"159","ExamName":"中级经济师","ExamId":"26","DirectoryNam":"模拟考场","DirectoryId":"67","SubjectId":"230","SubjectName":""},{"ClassName":"初级经济师基础已过空中阶梯学习版","ClassId":"220","ExamName":"经济师","ExamId":"29","DirectoryNam":"基础精讲","DirectoryId":"59","SubjectId":"","SubjectName":""},{"ClassName":"2017初级经济师已过空中阶梯650","ClassId":"225","ExamName":"经济师","ExamId":"29","DirectoryNam":"基础精讲","DirectoryId":"59","SubjectId":"","SubjectName":""}]
         * SiteTypeValue : False
         * SiteDownTypeValue : False
         * SiteDownValue : 考试宝典
         * SiteBoFangValue : 播放
         * SiteBoFangProtocol : False
         * SiteDownProtocol : False
         * CloseDown : 暂停下载，请选择播放。
         * IsGetYouHuiQuan : 0
         * UserGroupId : 2
         * LoginCount : 0
         * ExpireClass : []
         * IsLikeClass : 0
         */

        private String AuthKey;
        /**
         * Only IsAgree and IsGetYouHuiQuan have setters, so every other field here can only be
         * filled by code that writes fields directly.
         */
        private String IsAgree;
        private String SiteTypeValue;
        private String SiteDownTypeValue;
        private String SiteDownValue;
        private String SiteBoFangValue;
        private String SiteBoFangProtocol;
        private String SiteDownProtocol;
        private String CloseDown;
        private String IsGetYouHuiQuan;
        private String UserTableId;
        private String UserGroupId;
        private int LoginCount;
        private int IsLikeClass;
        /**
         * Both lists share ClassNameBean as element type. The sample gives ClassId, ExamId and
         * DirectoryId as numbers in ClassNameList but as quoted strings in ClassExamList, while
         * the fields are Strings in both cases.
         */
        private List<ClassNameBean> ClassNameList;
        private List<ClassNameBean> ClassExamList;
        private List<Integer> ExpireClass;

        /**
         * A missing AuthKey yields "" rather than null, so a caller testing for absence must check
         * isEmpty, not null. The Site* values, CloseDown and UserTableId below follow the same
         * pattern.
         */
        public String getAuthKey() {
            if (AuthKey == null) {
                return "";
            }
            return AuthKey;
        }

        public String getSiteTypeValue() {
            if (SiteTypeValue == null) {
                return "";
            }
            return SiteTypeValue;
        }

        public String getSiteDownTypeValue() {
            if (SiteDownTypeValue == null) {
                return "";
            }
            return SiteDownTypeValue;
        }

        public String getSiteDownValue() {
            if (SiteDownValue == null) {
                return "";
            }
            return SiteDownValue;
        }

        public String getSiteBoFangValue() {
            if (SiteBoFangValue == null) {
                return "";
            }
            return SiteBoFangValue;
        }

        public String getSiteBoFangProtocol() {
            if (SiteBoFangProtocol == null) {
                return "";
            }
            return SiteBoFangProtocol;
        }

        public String getSiteDownProtocol() {
            if (SiteDownProtocol == null) {
                return "";
            }
            return SiteDownProtocol;
        }

        public String getCloseDown() {
            if (CloseDown == null) {
                return "";
            }
            return CloseDown;
        }

        public String getUserTableId() {
            if (UserTableId == null) {
                return "";
            }
            return UserTableId;
        }


        /**
         * For a missing list, every call returns a fresh ArrayList that is not stored in the
         * field, so items added to it are lost and two calls give different objects. Once the
         * field is set, the stored list itself is returned, and changes to it change the bean.
         */
        public List<ClassNameBean> getClassExamList() {
            if (ClassExamList == null) {
                return new ArrayList<>();
            }
            return ClassExamList;
        }

        public List<Integer> getExpireClass() {
            if (ExpireClass == null) {
                return new ArrayList<>();
            }
            return ExpireClass;
        }

        public List<ClassNameBean> getClassNameList() {
            if (ClassNameList == null) {
                return new ArrayList<>();
            }
            return ClassNameList;
        }

        /**
         * Unlike the getters above, getUserGroupId, getIsAgree and getIsGetYouHuiQuan return null
         * when the key is missing. LoginCount and IsLikeClass are ints and read 0.
         */
        public String getUserGroupId() {
            return UserGroupId;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public String getIsGetYouHuiQuan() {
            return IsGetYouHuiQuan;
        }

        public int getLoginCount() {
            return LoginCount;
        }


        public int getIsLikeClass() {
            return IsLikeClass;
        }


        public void setIsAgree(String isAgree) {
            IsAgree = isAgree;
        }

        public void setIsGetYouHuiQuan(String isGetYouHuiQuan) {
            IsGetYouHuiQuan = isGetYouHuiQuan;
        }

        /**
         * One class entry with its exam, directory and subject. ClassName, ClassId, ExamName,
         * DirectoryNam and SubjectName come back as "" when null, but ExamId, DirectoryId and
         * SubjectId are returned as stored and may be null.
         */
        public static class ClassNameBean implements Serializable {
            /**
             * ClassName : 大定2016年中级会计实务考试题库
             * ClassId : 112
             * ExamName : 中级会计师
             * ExamId : 25
             * DirectoryNam : 模考点题宝典
             * DirectoryId : 58
             * SubjectId :
             * SubjectName :
             */

            private String ClassName;
            private String ClassId;
            private String ExamName;
            private String ExamId;
            private String DirectoryNam;
            private String DirectoryId;
            /**
             * SubjectId keeps the whole value as one String; in the sample it holds
             * comma-separated ids such as 181,182,183, so a caller needing single ids must split
             * it.
             */
            private String SubjectId;
            private String SubjectName;

            public String getClassName() {
                if (ClassName == null){
                    return "";
                }
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getClassId() {
                if (ClassId == null){
                    return "";
                }
                return ClassId;
            }

            public void setClassId(String ClassId) {
                this.ClassId = ClassId;
            }

            public String getExamName() {
                if (ExamName == null){
                    return "";
                }
                return ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getExamId() {
                return ExamId;
            }

            public void setExamId(String ExamId) {
                this.ExamId = ExamId;
            }

            public String getDirectoryNam() {
                if (DirectoryNam == null){
                    return "";
                }
                return DirectoryNam;
            }

            public void setDirectoryNam(String DirectoryNam) {
                this.DirectoryNam = DirectoryNam;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public void setDirectoryId(String DirectoryId) {
                this.DirectoryId = DirectoryId;
            }

            public String getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(String SubjectId) {
                this.SubjectId = SubjectId;
            }

            public String getSubjectName() {
                if (SubjectName == null){
                    return "";
                }
                return SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }
        }
    }
}
