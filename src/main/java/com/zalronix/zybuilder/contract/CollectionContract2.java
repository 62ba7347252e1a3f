package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.BaseView;

/**
 * Groups the view, presenter and model interfaces for the history, error record and collection
 * lists.
 */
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
         * All three loaders take page, size and type in that order; swapping the int arguments
         * compiles silently.
         */
        void loadHistoricalTests(int page, int size, int type);

        void loadErrorRecords(int page, int size, int type);

        void loadCollectionDetails(int page, int size, int type);
    }

    public interface Model {
        void requestHistoricalTests(int page, int size, int type, BaseCallback<ZYHistoricalTest> callback);

        /**
         * Error records come back as CollectAndErrorBean, and no view method takes that type
         * directly.
         */
        void requestErrorRecords(int page, int size, int type, BaseCallback<CollectAndErrorBean> callback);

        void requestCollectionDetails(int page, int size, int type, BaseCallback<ZYCollectionDetails> callback);
    }

}
