/*
 * Lets the user create or edit a delivery address, with a province-and-city picker fed by a city
 * list from the server. initData reads the intent's "type" extra ("0" for new, "1" for edit) and
 * asks CityPresenter for cities. showCities hands the list to the handler, which starts one
 * background thread to build the picker's city-name lists; that thread posts back to set
 * cityDataLoaded. The area row opens the picker only after that flag is set, and save passes the
 * picked ids with the form text to AddAddressPresenter, whose reply ends the screen with result
 * code 1001.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.AddAddressContract;
import com.zalronix.zybuilder.contract.CityContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddAddress;
import com.zalronix.zybuilder.httpbean.ZYGetCity;
import com.zalronix.zybuilder.presenter.AddAddressPresenter;
import com.zalronix.zybuilder.presenter.CityPresenter;

import java.util.ArrayList;
import java.util.List;

public class ZYNewAddressActivity extends BaseActivity implements CityContract.CityView, AddAddressContract.AddAddressView {
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.activity_phone_tv)
    EditText activityPhoneTv;
    @BindView(R.id.activity_area_tv)
    TextView activityAreaTv;
    @BindView(R.id.activity_detailed_address)
    EditText activityDetailedAddress;
    @BindView(R.id.activity_consignee_tv)
    EditText activityConsigneeTv;
    private CityPresenter addressPresenter;
    private AddAddressPresenter saveAddressPresenter;
    /**
     * Ids sent when saving a new address. They stay "0" unless the picker sets them, so saving
     * without choosing an area sends "0" for both.
     */
    private String provinceTableId = "0";
    private String cityTableId = "0";
    /**
     * Started at most once: the null check in the handler means a repeated showCities call does
     * not build the lists a second time.
     */
    private Thread loadCityThread;
    /**
     * Per instance, so it becomes true only once this instance has built its own picker lists.
     */
    private boolean cityDataLoaded = false;
    private static final int MSG_START_CITY_LOAD = 1;
    private static final int MSG_CITY_NAMES_READY = 2;
    private static final int MSG_SPARE = 3;
    private List<ZYGetCity.DataBean> cityList;
    private boolean isBlank = false;
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the activity,
     * the main thread. handleMessage therefore runs there even when the message comes from the
     * loader thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_CITY_LOAD:
                    if (loadCityThread == null) {
                        loadCityThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                buildCityNames();
                            }
                        });
                        loadCityThread.start();
                    }
                    break;
                case MSG_CITY_NAMES_READY:
                    // 初始化省市数据
                    cityDataLoaded = true;
                    break;
            }
        }
    };
    /**
     * Ids sent when editing. They are filled from the intent's ProvinceId and CityId (an empty
     * value becomes "0") and are overwritten by any later picker choice.
     */
    private String provinceId;
    private String cityId;
    private String isDefault;

    /**
     * 显示选择地区的页面
     */
    private void showAreaPicker() {
        // 条件选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";

                // Falls back to an empty name when the lists are empty. For example, choosing
                // province index 2 and its city index 0 shows that province's name followed
                // directly by the city's name, with no separator.
                String province = cityOptions.size() > 0
                        ? cityOptions.get(options1).getPickerViewText()
                        : "";

                String city = cityNames.size() > 0
                        && cityNames.get(options1).size() > 0
                        ? cityNames.get(options1).get(option2)
                        : "";
                // 赋值地域的id
                provinceTableId = cityOptions.get(options1).getTableId();
                // provinceTableId feeds a new-address save and provinceId an edit save, so both
                // get the same picked id.
                provinceId = cityOptions.get(options1).getTableId();
                // A province with an empty getProveList has no entry for option2 to index, so both
                // city ids fall back to "0".
                if (cityOptions.get(options1).getProveList().size() > 0) {
                    cityTableId = cityOptions.get(options1).getProveList().get(option2).getTableId();
                    cityId = cityOptions.get(options1).getProveList().get(option2).getTableId();
                } else {
                    cityTableId = "0";
                    cityId = "0";
                }
                tx = province + city;
                activityAreaTv.setText(tx);

            }
        }).setTitleText("").setSubCalSize(17).setTitleSize(17).setLineSpacingMultiplier(1.5f).setBgColor(Color.WHITE).setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#666666")).setDividerColor(Color.parseColor("#E5E5E5")).setSubmitColor(Color.parseColor("#EC5A29")).setContentTextSize(20).build();
        // 联动效果关联
        pickerView.setPicker((List) cityOptions, (List) cityNames);
        // The two lists given to setPicker are linked by index: cityNames.get(i) must hold the
        // city names of cityOptions.get(i), which buildCityNames keeps in step.
        pickerView.show();
    }

    private List<ZYGetCity.DataBean> cityOptions = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

    // 构建城市联动的数据
    private void buildCityNames() {
        // Runs on the loader thread. cityOptions takes the same list object as cityList, and
        // cityNames is only appended to, gaining one inner list per province in the same order.
        // For example, a province with 3 entries in getProveList gives a 3-name inner list.
        cityOptions = cityList;
        for (int i = 0; i < cityOptions.size(); i++) {
            ArrayList<String> cityName = new ArrayList<>();
            for (int j = 0; j < cityOptions.get(i).getProveList().size(); j++) {
                cityName.add(cityOptions.get(i).getProveList().get(j).getCityName());
            }
            cityNames.add(cityName);
        }

        // Posting back to the handler sets the ready flag on the main thread, where onClick reads
        // it.
        handler.sendEmptyMessage(MSG_CITY_NAMES_READY);
    }

    /**
     * 让某个EditText获得焦点
     */
    public static void focusEditText(Activity activity, EditText editText) {
        // Both focus flags are set first, so requestFocus can succeed even if the field was not
        // focusable before.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(5);//WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // Cities are requested in both modes, before the intent is read, so the picker can be
        // ready for new and edited addresses alike.
        addressPresenter = new CityPresenter(this);
        addressPresenter.requestCities();
        // The "type" extra must be present. "0" opens an empty form and is the only branch that
        // reads isBlank; "1" fills the form from the other extras, with the "province" extra shown
        // as the area text.
        if (getIntent().getStringExtra("type").equals("0")) {
            isBlank = getIntent().getBooleanExtra("isBlank", false);
            topTitleRightContentTv.setText("新建收货地址");
        } else if (getIntent().getStringExtra("type").equals("1")) {
            topTitleRightContentTv.setText("编辑收货地址");
            activityConsigneeTv.setText(getIntent().getStringExtra("name"));
            isDefault = getIntent().getStringExtra("isDefault");
            activityPhoneTv.setText(getIntent().getStringExtra("phone"));
            activityAreaTv.setText(getIntent().getStringExtra("province"));
            activityDetailedAddress.setText(getIntent().getStringExtra("address"));
            // In edit mode the ProvinceId and CityId extras must also be present; an empty value
            // is stored as "0".
            if (!getIntent().getStringExtra("ProvinceId").equals("")) {
                provinceId = getIntent().getStringExtra("ProvinceId");
            } else {
                provinceId = "0";
            }

            if (!getIntent().getStringExtra("CityId").equals("")) {
                cityId = getIntent().getStringExtra("CityId");
            } else {
                cityId = "0";
            }

        }

    }


    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch-down the keyboard is hidden from the consignee and phone fields. The
        // event still goes to super, so taps on buttons and fields work as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activityConsigneeTv.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(activityPhoneTv.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showAddAddressResult(ZYAddAddress trueOrFalse) {
        // The server's message is shown, then result 1001 with an empty intent is set before
        // closing. The response content is not otherwise checked here.
        Toast.makeText(activity, trueOrFalse.getErrMsg(), Toast.LENGTH_LONG).show();
        setResult(1001, new Intent());
        finish();
    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_content_tv, R.id.top_title_right_save, R.id.activity_consignee_ll, R.id.activity_phone_ll, R.id.activity_area_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_save:
                // For a new address, isBlank picks the default flag ("1" when true, "0"
                // otherwise), and the slot between the province and city ids is "0". Editing
                // instead passes the intent's isDefault, provinceId, cityId and its TableId extra
                // in the same positions.
                if (getIntent().getStringExtra("type").equals("0")) {
                    if (isBlank) {
                        saveAddressPresenter = new AddAddressPresenter(this, activityConsigneeTv.getText().toString().trim(),
                                activityPhoneTv.getText().toString().trim(), activityDetailedAddress.getText().toString().trim(), "1",
                                provinceTableId, "0", cityTableId);
                        saveAddressPresenter.requestAddAddress();
                    } else {
                        saveAddressPresenter = new AddAddressPresenter(this, activityConsigneeTv.getText().toString().trim(),
                                activityPhoneTv.getText().toString().trim(), activityDetailedAddress.getText().toString().trim(), "0",
                                provinceTableId, "0", cityTableId);
                        saveAddressPresenter.requestAddAddress();
                    }
                } else if (getIntent().getStringExtra("type").equals("1")) {
                    saveAddressPresenter = new AddAddressPresenter(this, activityConsigneeTv.getText().toString().trim(),
                            activityPhoneTv.getText().toString().trim(), activityDetailedAddress.getText().toString().trim(), isDefault,
                            provinceId, getIntent().getStringExtra("TableId"), cityId);
                    saveAddressPresenter.requestAddAddress();
                }
                break;
            case R.id.activity_area_ll:
                // Until the loader thread reports back, the tap does nothing. The case then falls
                // through to default, which only breaks.
                if (cityDataLoaded) {
                    showAreaPicker();
                }
            default:
                break;
        }
    }

    @Override
    public void showCities(List<ZYGetCity.DataBean> cities) {
        // Receives the presenter's city list and starts the build through the handler rather than
        // directly, so the thread is started on the main thread.
        cityList = cities;
        handler.sendEmptyMessage(MSG_START_CITY_LOAD);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }
}
