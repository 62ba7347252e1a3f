/*
 * Shows a full-screen, dimmed popup with two linked wheels for picking a province and a city from
 * a list of ZYGetCity.DataBean entries, and reports the choice together with table ids. The
 * constructor turns the entries into a province-name array and a province-to-city-names map,
 * copies the names into provinceList, then builds adapters and positions both wheels on the
 * current selectedProvince and selectedCity. Turning the province wheel refills cityList in place
 * and resets the city wheel to its first entry. The selected* fields track the last wheel
 * positions, and onClick on the confirm button maps them back to table ids by index before
 * dismissing.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ZYGetCity;
import com.zalronix.zybuilder.wheelview.OnWheelChangedListener;
import com.zalronix.zybuilder.wheelview.OnWheelScrollListener;
import com.zalronix.zybuilder.wheelview.WheelView;
import com.zalronix.zybuilder.wheelview.adapter.AbstractWheelTextAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressPickerPopup extends PopupWindow implements View.OnClickListener {



    /**
     * Only readCityJson assigns a parsed object here; loadCityData resets it to null.
     */
    private JSONObject cityJson;
    /**
     * Current selection, seeded with defaults; the index lookups write these same defaults back
     * when a name is not found.
     */
    private String selectedProvince = "广东";
    private String selectedCity = "深圳";
    private String selectedDistrict = "福田区";

    /**
     * The adapters hold these lists by reference, so the update methods clear and refill them in
     * place instead of replacing them, and an adapter built earlier sees the new contents.
     */
    private ArrayList<String> provinceList = new ArrayList<String>();
    private ArrayList<String> cityList = new ArrayList<String>();
    private ArrayList<String> districtList = new ArrayList<String>();
    /**
     * Keyed by province name; if two entries share a name, the later entry's cities overwrite the
     * earlier ones.
     */
    private Map<String, String[]> provinceToCities = new HashMap<>();
    private Map<String, String[]> cityToDistricts = new HashMap<>();
    /**
     * Province names in the order of the cities list, which keeps provinceList positions aligned
     * with the DataBean entries that onClick reads at confirm.
     */
    private String[] provinceNames;

    private WheelView wheelView;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private View contentLayout;
    private View outerLayout;
    private TextView confirmButton;
    private TextView cancelButton;

    private AddressWheelAdapter provinceAdapter;
    private AddressWheelAdapter cityAdapter;
    private AddressWheelAdapter districtAdapter;

    private Context context;

    /**
     * Passed to every adapter and applied by updateTextSizes: the first to the matching item view,
     * the second to all others.
     */
    private int selectedTextSize = 14;
    private int unselectedTextSize = 12;
    private List<ZYGetCity.DataBean> cities;
    private AddressSelectListener addressListener;

    public AddressPickerPopup(Context context, List<ZYGetCity.DataBean> dataBean) {
        super(context);
        this.context = context;
        this.cities = dataBean;

        // The inflated layout must contain all six ids below, since each view is cast and used
        // without a null check.
        View rootView = View.inflate(context, R.layout.edit_changeaddress_pop_layout, null);
        provinceWheel = (WheelView) rootView.findViewById(R.id.wv_address_province);
        cityWheel = (WheelView) rootView.findViewById(R.id.wv_address_city);
        outerLayout = rootView.findViewById(R.id.ly_myinfo_changeaddress);
        contentLayout = rootView.findViewById(R.id.ly_myinfo_changeaddress_child);
        confirmButton = (TextView) rootView.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (TextView) rootView.findViewById(R.id.btn_myinfo_cancel);

        // MATCH_PARENT in both directions plus the translucent black background makes the popup
        // cover the whole screen as a dimmed backdrop.
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // The inner panel gets a listener only so that onClick can swallow taps on it without
        // dismissing.
        contentLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Order matters: loadCityData fills provinceNames, fillProvinceList copies them into
        // provinceList, and only after that can getProvinceIndex find the selection.
        loadCityData();
        fillProvinceList();

        provinceAdapter = new AddressWheelAdapter(context, provinceList, getProvinceIndex(selectedProvince), selectedTextSize, unselectedTextSize);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(getProvinceIndex(selectedProvince));

        // Fills cityList before the city adapter is built so that getCityIndex searches the
        // current province's cities; updateCities may replace selectedCity with the first city.
        updateCities(provinceToCities.get(selectedProvince));
        cityAdapter = new AddressWheelAdapter(context, cityList, getCityIndex(selectedCity), selectedTextSize, unselectedTextSize);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(getCityIndex(selectedCity));

        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Reads the name through the adapter at the wheel's current item rather than using
                // newValue.
                String newName = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                selectedProvince = newName;
                updateTextSizes(newName, provinceAdapter);
                String[] newCities = provinceToCities.get(newName);


                // Refills cityList in place, builds a fresh adapter starting at 0 and moves the
                // wheel there. For example, moving to a province with cities [C, D] makes cityList
                // [C, D], and selectedCity becomes C unless its old value is also in that list.
                updateCities(newCities);
                cityAdapter = new AddressWheelAdapter(context, cityList, 0, selectedTextSize, unselectedTextSize);
                cityWheel.setVisibleItems(5);
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(0);
                // Compares item text with "0", so a view gets the selected size only if its text
                // is exactly "0"; every other view gets the unselected size.
                updateTextSizes("0", cityAdapter);

                // cityToDistricts is never filled, so the lookup yields null and updateDistricts
                // leaves the list as it was.
                String[] newDistricts = cityList.isEmpty() ? null : cityToDistricts.get(cityList.get(0));
                updateDistricts(newDistricts);
                districtAdapter = new AddressWheelAdapter(context, districtList, 0, selectedTextSize, unselectedTextSize);
                updateTextSizes("0", districtAdapter);
            }
        });

        provinceWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Once a fling settles, enlarges the text of the item at the current position and
                // shrinks the rest.
                String newName = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                updateTextSizes(newName, provinceAdapter);
            }
        });

        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Updates selectedCity, which onClick later resolves to a position with
                // getCityIndex.
                String newName = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                selectedCity = newName;
                updateTextSizes(newName, cityAdapter);
                String[] newDistricts = cityToDistricts.get(newName);
                updateDistricts(newDistricts);
                districtAdapter = new AddressWheelAdapter(context, districtList, 0, selectedTextSize, unselectedTextSize);
                updateTextSizes("0", districtAdapter);
            }
        });

        cityWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String newName = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                updateTextSizes(newName, cityAdapter);
            }
        });
    }

    /**
     * Walks the DataBean entries once. Each entry's getCityName becomes a province name, and the
     * getCityName values from its getProveList become that province's city array. For example,
     * entries P with cities X and Y and Q with city Z give provinceNames [P, Q] and the map P->[X,
     * Y], Q->[Z].
     */
    private void loadCityData() {
        provinceNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            String provinceName = cities.get(i).getCityName();
            provinceNames[i] = provinceName;
            String[] cityNames = new String[cities.get(i).getProveList().size()];
            for (int i1 = 0; i1 < cities.get(i).getProveList().size(); i1++) {
                String cityName = cities.get(i).getProveList().get(i1).getCityName();
                cityNames[i1] = cityName;
            }
            provinceToCities.put(provinceName, cityNames);
        }
        cityJson = null;
    }

    /**
     * Reads assets/city.json through the class loader in 1024-byte chunks, decodes each chunk as
     * GBK and parses the joined text into cityJson. IO and JSON errors are only printed, which
     * leaves cityJson unchanged.
     */
    private void readCityJson() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getClass().getClassLoader().getResourceAsStream("assets/" + "city.json");

            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = is.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, count, "gbk"));
            }
            is.close();

            cityJson = new JSONObject(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A linear search that returns the position of the first equal name in districtList and prints
     * each entry as it goes. On a miss it resets selectedDistrict to its default and returns the
     * fixed index 1, so a miss and a match at position 1 give the same result.
     */
    public int getDistrictIndex(String districtName) {
        int index = 0;
        int len = districtList.size();
        for (int i = 0; i < len; i++) {
            System.out.println(districtList.get(i));
            if (districtName.equals(districtList.get(i))) {
                return index;
            }
            index++;
        }
        // 如果没有找到，默认福田区为区
        selectedDistrict = "福田区";
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Confirm finds the province's DataBean by its position in provinceList and the city by
        // its position in cityList within that bean's getProveList, so both lists must keep the
        // DataBean order. For example, province index 3 and city index 1 report
        // cities.get(3).getTableId() and cities.get(3).getProveList().get(1).getTableId().
        if (v == confirmButton) {
            if (addressListener != null) {
                addressListener.onAddressSelected(selectedProvince, selectedCity, cities.get(getProvinceIndex(selectedProvince)).getTableId(), cities.get(getProvinceIndex(selectedProvince)).getProveList().get(getCityIndex(selectedCity)).getTableId());
            }
            dismiss();
        } else if (v == cancelButton) {
            dismiss();
        } else if (v == contentLayout) {
            return;
        } else {
            dismiss();
        }
    }

    /**
     * The same search over cityList; a miss resets selectedCity and returns the fixed index 2.
     */
    public int getCityIndex(String cityName) {
        int index = 0;
        int len = cityList.size();
        for (int i = 0; i < len; i++) {
            System.out.println(cityList.get(i));
            if (cityName.equals(cityList.get(i))) {
                return index;
            }
            index++;
        }
        // 如果没有找到，默认深圳市为市
        selectedCity = "深圳";
        return 2;
    }

    /**
     * The same search over provinceList, without printing; a miss resets selectedProvince and
     * returns the fixed index 18.
     */
    public int getProvinceIndex(String provinceName) {
        int index = 0;
        int len = provinceList.size();
        int i = 0;
        while (i < len) {
            if (provinceName.equals(provinceList.get(i))) {
                return index;
            }
            index++;
            i++;
        }
        // 如果没有找到，默认广东省为省
        selectedProvince = "广东";
        return 18;
    }

    /**
     * A null array leaves districtList unchanged; otherwise its contents are replaced in array
     * order.
     */
    public void updateDistricts(String[] districts) {
        if (districts != null) {
            districtList.clear();
            int len = districts.length;
            for (int i = 0; i < len; i++) {
                districtList.add(districts[i]);
            }
        }
    }

    /**
     * Replaces cityList with the given names. For null it uses the "广东" entry, or an empty list
     * when that entry is missing. Keeps selectedCity only if it is still in the list.
     */
    public void updateCities(String[] cities) {
        if (cities != null) {
            cityList.clear();
            int len = cities.length;
            for (int i = 0; i < len; i++) {
                cityList.add(cities[i]);
            }
        } else {
            String[] districts = provinceToCities.get("广东");
            cityList.clear();
            int len = districts == null ? 0 : districts.length;
            for (int i = 0; i < len; i++) {
                cityList.add(districts[i]);
            }
        }

        if (cityList != null && cityList.size() > 0 && !cityList.contains(selectedCity)) {
            selectedCity = cityList.get(0);
        }
    }

    /**
     * Appends to provinceList without clearing it. Call it after loadCityData, because
     * provinceNames is null until that method runs.
     */
    public void fillProvinceList() {
        int len = provinceNames.length;
        for (int i = 0; i < len; i++) {
            provinceList.add(provinceNames[i]);
        }
    }

    /**
     * Empty or null arguments leave the current selection. This only updates fields and the city
     * list, so the wheels are not moved.
     */
    public void setSelectedArea(String province, String city) {
        if (province != null && province.length() > 0) {
            selectedProvince = province;
        }
        if (city != null && city.length() > 0) {
            selectedCity = city;
        }
        // Rebuilds cityList for the possibly new province, which replaces selectedCity with that
        // province's first city if the given city is not among its cities.
        updateCities(provinceToCities.get(selectedProvince));
    }

    public void setAddressListener(AddressSelectListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * Checks each item view the adapter currently holds against areaName and sets the selected or
     * unselected size; each view must be a TextView or the cast fails.
     */
    public void updateTextSizes(String areaName, AddressWheelAdapter adapter) {
        ArrayList<View> list = adapter.getItemViews();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            TextView textview = (TextView) list.get(i);
            if (areaName.equals(textview.getText().toString())) {
                textview.setTextSize(selectedTextSize);
            } else {
                textview.setTextSize(unselectedTextSize);
            }
        }
    }

    /**
     * Wraps its list by reference, so getItemsCount and getItemText reflect later in-place changes
     * to that list. setItemTextResource points the base class at the text view inside each item
     * layout.
     */
    private class AddressWheelAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> items;

        protected AddressWheelAdapter(Context context, ArrayList<String> items, int current, int selectedTextSize, int unselectedTextSize) {
            super(context, R.layout.item_birth_year,
                    0, current, selectedTextSize, unselectedTextSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with "" turns a null entry into the text "null" instead of throwing.
            return items.get(index) + "";
        }
    }

    /**
     * Receives the province and city names plus the table ids of the matching province entry and
     * of the city within it.
     */
    public interface AddressSelectListener {
        void onAddressSelected(String province, String city,String proveid,String cusProveid);
    }
}
