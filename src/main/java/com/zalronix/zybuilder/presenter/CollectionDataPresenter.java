/*
 * Loads a subject list for a directory id and paper type through SubjectListApi, showing loading
 * first and handing the reply to the shared ResultCallback built around the view.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.SubjectListApi;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class CollectionDataPresenter extends BasePresenter {
    private SubjectListApi model;

    public CollectionDataPresenter(BaseView view) {
        this.view = view;
        model = new SubjectListApi();
    }

    public void loadCollections(int eDirectoryId, int paperType) {
        if (view != null) {
            view.showLoading();
            model.getSubjectList(eDirectoryId, paperType, new ResultCallback<>(view));
        }

    }
}
