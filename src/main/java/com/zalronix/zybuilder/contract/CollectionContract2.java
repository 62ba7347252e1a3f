/*
 * Declares the view, presenter and model interfaces for three loaders: historical tests, error
 * records and collection details. Each presenter loader has a model request that takes the same
 * three ints in the same order, plus a BaseCallback typed to its result bean. The historical-test
 * and collection-detail beans each have a matching show method on the view.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

public class CollectionContract2 {

    public interface View2 extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showToast(String message);

        @Override
        void showLongToast(String message);

        void showCollectionDetails(ZYCollectionDetails details);

        void showHistoricalTests(ZYHistoricalTest test);
    }

    public interface Presenter {
        /**
         * All three loaders take three ints (directory, subject id and paper type, or exam id, tag
         * and problem type); swapping the int arguments compiles silently.
         */
        void loadHistoricalTests(int directory, int subjectId, int paperType);

        void loadErrorRecords(int examId, int tag, int problemType);

        void loadCollectionDetails(int directory, int subjectId, int paperType);
    }

    public interface Model {
        void requestHistoricalTests(int directory, int subjectId, int paperType, BaseCallback<ZYHistoricalTest> callback);

        void requestErrorRecords(int examId, int tag, int problemType, BaseCallback<CollectAndErrorBean> callback);

        void requestCollectionDetails(int directory, int subjectId, int paperType, BaseCallback<ZYCollectionDetails> callback);
    }

}
