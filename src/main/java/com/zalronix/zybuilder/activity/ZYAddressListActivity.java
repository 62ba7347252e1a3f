/*
 * Lists the user's saved receiving addresses and lets them edit, add, delete, or mark one as
 * default. initData creates the list presenter and sends the first request. The presenter answers
 * through showAddressList, which stores the returned list and hands it to a new
 * ReceivingAddressAdapter along with the ChoiceCallback. The callback's three methods open the
 * edit screen, send a set-default request and reload the list on success, or send a delete request
 * and remove the row locally on success. Coming back from the add or edit screen with resultCode
 * 1001 triggers a reload.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ReceivingAddressAdapter;
import com.zalronix.zybuilder.callback.ChoiceCallback;
import com.zalronix.zybuilder.contract.AddressDetailContract;
import com.zalronix.zybuilder.contract.AddressListContract;
import com.zalronix.zybuilder.contract.AddressSetDefaultContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYGetAddressList;
import com.zalronix.zybuilder.presenter.AddressDeleteItemPresenter;
import com.zalronix.zybuilder.presenter.AddressListPresenter;
import com.zalronix.zybuilder.presenter.AddressRemovePresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.util.List;

public class ZYAddressListActivity extends BaseActivity implements AddressListContract.AddressListView {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_address_list_rv)
    RecyclerView activityAddressListRv;
    /**
     * Replaced on every list response. The item callbacks look entries up in it by adapter
     * position.
     */
    private List<ZYGetAddressList.DataBean> addressList;
    private AddressListPresenter addressPresenter;
    private ReceivingAddressAdapter adapter;
    /**
     * Passed to every adapter built in showAddressList. It is assigned in initData only after the
     * first list request has been sent.
     */
    private ChoiceCallback itemListener;
    private AddressRemovePresenter setDefaultRequest; // 设置默认地址
    private AddressDeleteItemPresenter deleteRequest; // 删除地址实体

    @Override
    public void initData() {
        topTitleContentTv.setText("收货地址");
        ZYApplicationLike.getInstance().addActivity(this);
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        activityAddressListRv.setLayoutManager(manager);
        addressPresenter = new AddressListPresenter(this);
        addressPresenter.requestAddressList();
        itemListener = new ChoiceCallback() {
            @Override
            public void selectPosition(int position) {
                // Copies the chosen entry into extras, with type "1". The "province" extra joins
                // province and city with no separator, so province "A" and city "B" become "AB".
                // The request code is not checked on return; only resultCode is.
                Intent intent = new Intent(ZYAddressListActivity.this, ZYNewAddressActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("name", addressList.get(position).getXingMing());
                intent.putExtra("ProvinceId", addressList.get(position).getProvinceId());
                intent.putExtra("CityId", addressList.get(position).getCityId());
                intent.putExtra("phone", addressList.get(position).getMobile());
                intent.putExtra("province", addressList.get(position).getProvince() + addressList.get(position).getCity());
                intent.putExtra("address", addressList.get(position).getAddress());
                // Only the exact string "True" marks the entry as default. Any other value, null
                // included, sends "0".
                if ("True".equals(addressList.get(position).getIsDefault())) {
                    intent.putExtra("isDefault", "1");
                } else {
                    intent.putExtra("isDefault", "0");
                }
                intent.putExtra("TableId", addressList.get(position).getTableId());
                intent.putExtra("address", addressList.get(position).getAddress());
                intent.putExtra("phone", addressList.get(position).getMobile());
                intent.putExtra("name", addressList.get(position).getXingMing());
                startActivityForResult(intent, 1111);
            }

            @Override
            public void saveAnswer(String token, String addressId) {
                setDefaultRequest = new AddressRemovePresenter(new AddressSetDefaultContract.AddressSetDefaultView() {//设置默认地址回调
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void showSetDefaultResult(ZYAddressDelete data) {//设置默认地址成功回调
                        // Only a result of exactly "true" shows the server message and reloads the
                        // whole list, so every row gets a fresh default flag. Any other result
                        // changes nothing and shows nothing.
                        if (data.getResult().equals("true")) {
                            Toast.makeText(activity, data.getErrMsg(), Toast.LENGTH_LONG).show();
                            addressPresenter.requestAddressList();
                        }
                    }

                    @Override
                    public void showLongToast(String extra) {

                    }

                    @Override
                    public void showToast(String extra) {

                    }
                }, token, addressId);
                setDefaultRequest.requestDefaultAddress();
            }

            @Override
            public void updateScore(String addressId, int position) { // 根据地址id删除地址
                deleteRequest = new AddressDeleteItemPresenter(new AddressDetailContract.AddressDetailView() {

                    @Override
                    public void showLoading() {
                        loadingDialog.show();
                    }

                    @Override
                    public void hideLoading() {
                        loadingDialog.hide();
                    }

                    @Override
                    public void showAddressDetail(ZYAddressDelete data) {
                        if (data.getResult().equals("true")) {
                            // Removing by index shifts later entries down by one.
                            // notifyItemRemoved drops the row, then notifyItemRangeChanged rebinds
                            // every remaining row so each one gets its new position. For example,
                            // deleting position 1 of 3 leaves 2 entries, and rows 0 to 1 are
                            // rebound.
                            addressList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(0, addressList.size());
                            Toast.makeText(activity, data.getErrMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void showLongToast(String extra) {

                    }

                    @Override
                    public void showToast(String extra) {

                    }
                }, addressId);
                deleteRequest.requestDeleteAddress();
            }
        };
    }


    @Override
    public void showAddressList(ZYGetAddressList data) {
        // The list is stored even when the error code is "1004". In that case no adapter is built,
        // and whatever adapter was already set stays on screen.
        addressList = data.getData();
        if (!"1004".equals(data.getErrCode())) {
            adapter = new ReceivingAddressAdapter(activity, addressList, itemListener);
            if (activityAddressListRv != null && activityAddressListRv != null) {
                activityAddressListRv.setAdapter(adapter);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            addressPresenter.requestAddressList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @OnClick({R.id.top_title_back, R.id.activity_address_list_bt})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_address_list_bt:
                intent = new Intent(this, ZYNewAddressActivity.class);
                intent.putExtra("type", "0");
                // "isBlank" is true when isCollectionNotEmpty reports no saved addresses. The add
                // screen receives type "0".
                if (CommonUtils2.isCollectionNotEmpty(addressList)) {
                    intent.putExtra("isBlank", false);
                } else {
                    intent.putExtra("isBlank", true);
                }
                startActivityForResult(intent, 1111);
                break;
        }

    }

}
