/*
 * Lets the user pick a delivery location on a map and returns its text, coordinates and region
 * codes to the caller as the activity result. A one-shot location fix fills in the first address,
 * lists nearby POIs and then attaches a camera listener. Each time the map stops moving, its
 * centre is reverse geocoded, which refreshes the labels, the nearby POI list and the region
 * codes. getCodes is a server call that turns the names of a place into codes and an area string.
 * The caller gets the result either from the confirm button, with whatever the fields hold at that
 * moment, or from a tapped POI once its codes have arrived.
 */
package com.netease.nim.yunduo.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.order.adapter.PoiSearchResultAdapter;
import com.netease.nim.yunduo.ui.order.bean.AddressCodeBean;
import com.netease.nim.yunduo.ui.order.dialog.HotCitySelectDialog;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.KeyboardUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LocationSelectActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, HotCitySelectDialog.SelectCityListener {

    @BindView(R.id.img_head_left)
    ImageView img_head_left;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.loc_city)
    TextView loc_city;
    @BindView(R.id.loc_name)
    TextView loc_name;
    @BindView(R.id.loc_detail)
    TextView loc_detail;
    @BindView(R.id.loc_ensure)
    TextView loc_ensure;
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.surround_address)
    RecyclerView surround_address;

    /**
     * Current nearby POIs; each successful search replaces this list, and the row-click handler
     * indexes this field, so taps match the rows shown.
     */
    private ArrayList<PoiItem> pois = new ArrayList<>();
    private PoiSearchResultAdapter adapter;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private BasePostRequest basePostRequest;
    private HotCitySelectDialog hotCitySelectDialog;
    /**
     * Set by a POI tap so that the next accepted getCodes reply returns the result and finishes;
     * cleared by that reply or by a failure of the latest request.
     */
    private boolean isFinish;
    /** Number of the latest getCodes request; replies to earlier requests are ignored. */
    private int codesRequestId;

    /**
     * The public fields from address_content to streetCode hold the current pick and are what the
     * result intent carries; the location fix, reverse geocoding, POI taps, getCodes replies and
     * city selection each overwrite some of them.
     */
    public String address_content;
    public String longitude;
    public String latitude;
    public String cityCode;
    public String address_add_area;
    public String provinceCode;
    public String regionCode;
    public String streetCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        map_view.onCreate(savedInstanceState);// 此方法必须重写
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void doBusiness(Context mContext) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();

        img_head_left.setOnClickListener(view -> finish());
        basePostRequest = new BasePostRequest();

        // Pressing search or Enter hides the keyboard and searches the typed text around the
        // current point; returning true consumes the event, and other actions fall through.
        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(search_content);
                    buildPoiSearch(search_content.getText().toString());
                    return true;
                }
                return false;
            }
        });

        loc_city.setOnClickListener(view -> {
            // An open dialog is dismissed before a new one is shown, so taps never stack dialogs;
            // the chosen city arrives through selectCity.
            if (hotCitySelectDialog != null){
                hotCitySelectDialog.dismiss();
                hotCitySelectDialog = null;
            }

            hotCitySelectDialog = new HotCitySelectDialog();
            hotCitySelectDialog.setSelectCityListener(this);
            hotCitySelectDialog.show(getSupportFragmentManager(),"hotCitySelectDialog");
        });

        // Returns the fields as they are now; codes and area stay null if no getCodes reply has
        // been accepted yet.
        loc_ensure.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("address_add_area",address_add_area);
            intent.putExtra("address_content",address_content);
            intent.putExtra("provinceCode",provinceCode);
            intent.putExtra("cityCode",cityCode);
            intent.putExtra("regionCode",regionCode);
            intent.putExtra("streetCode",streetCode);
            intent.putExtra("latitude",latitude);
            intent.putExtra("longitude",longitude);
            setResult(RESULT_OK,intent);
            finish();
        });

        AMap aMap = map_view.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // Shows the device's own position on the map, zoomed to level 15.
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setTrafficEnabled(false);// 关闭实时路况图层，aMap是地图控制器对象。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // The client is set to report one high-accuracy fix with an address to onLocationChanged;
        // onDestroy stops and releases it.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回精度高的定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次设置为单次定位，true表示单次定位；false表示持续定位；默认为false。
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

        surround_address.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiSearchResultAdapter(pois);
        // The tapped POI's snippet becomes the address text, and its own point becomes the
        // location getCodes sends and returns.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem poiItem = pois.get(position);
            // Marks this getCodes call as the one that should close the screen once its codes come
            // back.
            isFinish = true;
            address_content = poiItem.getSnippet();
            longitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
            latitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            getCodes(poiItem.getProvinceName(),poiItem.getCityName(),poiItem.getAdName(),
                    poiItem.getSnippet(),poiItem.getTitle());
        });
        surround_address.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        map_view.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        map_view.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean the client is released only once; it is stopped before the
        // map view is destroyed.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        map_view.onDestroy();
    }//activity,fragment内mapview调用

    /**
     * Both save overloads forward the bundle to the map view, which gets it back through onCreate.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        map_view.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        map_view.onSaveInstanceState(outState);
    }

    /**
     * On a successful fix, this stores the street plus POI name as the address text, along with
     * the fix's coordinates and city code, shows them and searches nearby POIs. An error code is
     * only logged and leaves every field as it was.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();     //获取纬度
                double longitude = aMapLocation.getLongitude();   //获取经度
                float accuracy = aMapLocation.getAccuracy();      //获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String time = df.format(date);              //定位时间
                String address = aMapLocation.getAddress(); //地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                String country = aMapLocation.getCountry(); //国家信息
                String province = aMapLocation.getProvince();//省信息
                String city = aMapLocation.getCity();       //城市信息
                String district = aMapLocation.getDistrict();   //城区信息
                String street = aMapLocation.getStreet();   //街道信息
                String streetNum = aMapLocation.getStreetNum(); //街道门牌号信息
                String cityCode = aMapLocation.getCityCode();   //城市编码
                String adCode = aMapLocation.getAdCode();   //地区编码

                address_content = aMapLocation.getStreet() + aMapLocation.getPoiName();
                this.longitude = String.valueOf(aMapLocation.getLongitude());
                this.latitude = String.valueOf(aMapLocation.getLatitude());
                this.cityCode = aMapLocation.getCityCode();

                loc_city.setText(aMapLocation.getCity());
                loc_name.setText(aMapLocation.getPoiName());
                loc_detail.setText(aMapLocation.getAddress());

                // An empty keyword leaves the category and the 1000 m bound around the fix to
                // shape the list.
                buildPoiSearch("");
                // The camera listener is attached only after the first fix, so reverse geocoding
                // starts with the first map move after that; the initial text comes from the fix
                // itself.
                map_view.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {

                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        // 设置逆地理编码监听
                        GeocodeSearch geocodeSearch =new GeocodeSearch(LocationSelectActivity.this);
                        geocodeSearch.setOnGeocodeSearchListener(LocationSelectActivity.this);
                        // 地址描述
                        double mLatitude=cameraPosition.target.latitude;
                        double mLongitude=cameraPosition.target.longitude;
                        LocationSelectActivity.this.longitude = String.valueOf(mLongitude);
                        LocationSelectActivity.this.latitude = String.valueOf(mLatitude);
                        LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
                        // 异步获取逆地理编码结果
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

                        geocodeSearch.getFromLocationAsyn(query);  // 使用经纬度定位进行查询，获取地址
                    }
                });
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Posts the place names with the current coordinates as "longitude,latitude", e.g. longitude
     * 120.15 and latitude 30.28 give "120.15,30.28". On success it stores the returned province,
     * city, region and street codes and the area text.
     */
    private void getCodes(String province, String cityName, String district, String address, String buildingName){
        HashMap<String,Object> params = new HashMap<>();
        params.put("pname", province);
        params.put("cityname", cityName);
        params.put("adname", district);
        params.put("address", address);
        params.put("name", buildingName);
        params.put("location", longitude + "," + latitude);
        // Each call takes the next number. If a tap sends request 3 and a map move then sends
        // request 4, the reply to 3 is dropped and only 4 sets the codes.
        final int requestId = ++codesRequestId;

        basePostRequest.requestPost("https://app.example/prdapi/user/center/v0/transToLocalAddressInfo/app",params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (requestId != codesRequestId) {
                    return;
                }
                AddressCodeBean bean = GsonUtil.changeGsonToBean(result, AddressCodeBean.class);
                provinceCode = bean.provinceCode;
                cityCode = bean.cityCode;
                regionCode = bean.regionCode;
                streetCode = bean.streetCode;

                // When the server gives no area, the names are joined instead, e.g. 浙江省, 杭州市 and
                // 西湖区 give 浙江省杭州市西湖区.
                address_add_area = TextUtils.isEmpty(bean.area) ? province + cityName + district : bean.area;
                // Only a POI tap sets isFinish, so replies caused by map moves just update the
                // fields; the result carries the same eight extras as the confirm button.
                if (isFinish){
                    isFinish = false;
                    Intent intent = new Intent();
                    intent.putExtra("address_add_area",address_add_area);
                    intent.putExtra("address_content",address_content);
                    intent.putExtra("provinceCode",provinceCode);
                    intent.putExtra("cityCode",cityCode);
                    intent.putExtra("regionCode",regionCode);
                    intent.putExtra("streetCode",streetCode);
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // A failure of an older request is ignored, so it cannot clear the flag for a
                // newer pending tap.
                if (requestId == codesRequestId) {
                    isFinish = false;
                }
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    private void buildPoiSearch(String keyword) {
        // Searches in the current cityCode area within 1000 m of the stored point, first page of
        // 10 results. Before any coordinates are stored, parseDouble throws on null and the catch
        // skips the search.
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "商务住宅", cityCode);
            //keyWord表示搜索字符串，
            //第二个参数表示POI搜索类型，
            //cityCode表示POI搜索区域
            query.setPageSize(10);
            query.setPageNum(1);
            PoiSearch search = new PoiSearch(this, query);
            //查询当前位置周围1000米内的信息
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude)), 1000));
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Failed or empty replies keep the previous list on screen.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        // The field and the adapter get the same new list, so tap positions map to the rows shown.
        pois = poiResult.getPois();
        adapter.setNewData(pois);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Failed geocoding leaves labels, codes and the address text unchanged.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // Moves the area of the next POI search to the city at the map centre.
        cityCode = result.getRegeocodeAddress().getCityCode();
        List<PoiItem> pois = result.getRegeocodeAddress().getPois();
        // The first listed POI's title becomes the address text; with no POIs, both the label and
        // the address text become the fixed unknown-address text.
        if (pois.size() > 0){
            address_content = pois.get(0).getTitle();
            loc_name.setText(pois.get(0).getTitle());
        }else{
            loc_name.setText("未知地址");
            address_content = "未知地址";
        }

        loc_detail.setText(result.getRegeocodeAddress().getFormatAddress());

        // Looks up codes for the geocoded place, passing the building name as the place name; as
        // the newest request, this call makes replies to earlier ones be dropped.
        getCodes(result.getRegeocodeAddress().getProvince(),result.getRegeocodeAddress().getCity(),
                result.getRegeocodeAddress().getDistrict(),result.getRegeocodeAddress().getFormatAddress(),
                result.getRegeocodeAddress().getBuilding());

        // Refreshes the nearby list around the new centre, now searched within the centre's city.
        buildPoiSearch("");
    }

    /**
     * Only the search area and the label change; the map and coordinates stay put, and the next
     * reverse geocode or accepted getCodes reply overwrites this cityCode.
     */
    @Override
    public void selectCity(String cityName,String cityCode) {
        this.cityCode = cityCode;
        loc_city.setText(cityName);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_location_select;
    }

    @Override
    public void onDestroyView() {

    }
}
