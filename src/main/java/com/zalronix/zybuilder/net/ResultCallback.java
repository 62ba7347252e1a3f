/*
 * Adapts a page's BaseView to BaseCallback. Every result or error first hides the loading view.
 * For a ZYBaseHttpBean, the status checks then decide whether the page gets the data, a long toast
 * or a message.
 */
package com.zalronix.zybuilder.net;

import com.zalronix.zybuilder.httpbean.ZYBaseHttpBean;

/**
 * 直接把结果交给页面的 BaseCallback：隐藏加载框，按 Result/errCode 分发
 * errCode 100 登录失效（showLongToast 会强制退出登录），1004 暂无数据仍交给页面显示
 * 带 tag 的构造交给 onDataLoadedWithTag，同一页面可据此区分多个请求
 */
public class ResultCallback<T> implements BaseCallback<T> {
    private BaseView view;
    private int tag;
    /**
     * Set only by the tagged constructor, so a tag of 0 still counts as a tag.
     */
    private boolean hasTag;

    public ResultCallback(BaseView view) {
        this.view = view;
    }

    public ResultCallback(int tag, BaseView view) {
        this.tag = tag;
        this.hasTag = true;
        this.view = view;
    }

    @Override
    public void onSuccess(T bean) {
        view.hideLoading();
        // Beans that are not ZYBaseHttpBean skip all status checks and go straight to the page.
        if (bean instanceof ZYBaseHttpBean) {
            ZYBaseHttpBean httpBean = (ZYBaseHttpBean) bean;
            if ("100".equals(httpBean.getErrCode())) {
                view.showLongToast(httpBean.getErrMsg());
                return;
            }
            // Example: Result "false" with errCode "1004" passes through to the page, while any
            // other errCode shows errMsg instead. A null Result is not "false", so that bean also
            // passes through.
            if ("false".equals(httpBean.getResult()) && !"1004".equals(httpBean.getErrCode())) {
                view.showMessage(httpBean.getErrMsg());
                return;
            }
        }
        if (hasTag) {
            view.onDataLoadedWithTag(tag, bean);
        } else {
            view.onDataLoaded(bean);
        }
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showMessage(msg);
    }

    @Override
    public Object getView() {
        return view;
    }
}
