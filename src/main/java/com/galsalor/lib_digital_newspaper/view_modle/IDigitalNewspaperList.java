package com.galsalor.lib_digital_newspaper.view_modle;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_digital_newspaper.bean.ElectronicNewspaperResult;

import java.util.List;
import java.util.Map;

/**
 * The e-paper issue list: setIntent (the issue under "uuid") before requestNewspaperList; the
 * outcome arrives on getResult as "success" with the sections or "fail".
 */
public interface IDigitalNewspaperList {
    void requestNewspaperList();

    void setIntent(Intent intent);

    MutableLiveData<Map<String, List<ElectronicNewspaperResult>>> getResult();
}
