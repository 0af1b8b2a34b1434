/*
 * Loads the electronic newspaper list for one periods value and sets the inherited result to a map
 * with one key: "success" holding the parsed list, or "fail" holding null. setIntent must be
 * called before requestNewspaperList, or the periods parameter is sent as null.
 */
package com.galsalor.lib_digital_newspaper.view_modle;

import android.content.Intent;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_digital_newspaper.bean.ElectronicNewspaperResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DigitalNewspaperListActivityViewModel extends BaseViewModel<List<ElectronicNewspaperResult>> implements IDigitalNewspaperList {

  private BaseHttpRequest baseHttpRequest;
  private String electronicPeriods;
  private int pageNum;

  public DigitalNewspaperListActivityViewModel() {
    if (baseHttpRequest == null){
      baseHttpRequest = new BaseHttpRequest();
    }
  }

  @Override
  public void requestNewspaperList() {
    Map<String, Object> parameter = new HashMap<>();
    parameter.put("electronicPeriods", electronicPeriods);
    baseHttpRequest.sendPostData(CommonNet.ARTICLE_ELEBTRONIC_LIST, parameter, new BaseHttpRequest.HttpCallBackData() {
      @Override
      public void requestSuccess(ResponseData data, String msg, String code) {
        Map map = new HashMap<>();
        if (code.equals("0")){
          // A "0" code whose data is null or the literal "[]" is reported as "fail", so observers
          // get the same signal for no data as for an error.
          if (data.getData() == null || data.getData().equals("[]")){
            map.put("fail",null);
            result.setValue(map);
            return;
          }
          List<ElectronicNewspaperResult> listData = GsonUtil.changeGsonToList(data.getData(),ElectronicNewspaperResult.class);
          map.put("success",listData);
        } else {
          map.put("fail",null);
        }
        result.setValue(map);
      }

      @Override
      public void requestFail(String msg, String code) {
        Map map = new HashMap<>();
        map.put("fail",null);
        result.setValue(map);
      }
    });
  }

  @Override
  public void setIntent(Intent intent) {
    // The "uuid" extra becomes the electronicPeriods parameter sent by requestNewspaperList.
    electronicPeriods = intent.getStringExtra("uuid");
  }
}
