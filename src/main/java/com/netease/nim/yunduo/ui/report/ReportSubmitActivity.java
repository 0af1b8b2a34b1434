/*
 * Builds a photo report for one template. The template's items are loaded on open and listed as
 * plain rows. Each picked photo is copied to the cache and uploaded alone, and every file name the
 * server returns is kept for the save. Saving needs the examination time, the place and at least
 * one uploaded photo, and sends the names joined by commas. A saved report sets RESULT_OK and
 * closes the screen.
 */
package com.netease.nim.yunduo.ui.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds a report of one template (extra templateId) from photos: the photos picked are uploaded
 * one by one, then "保存" files the report with the examination date and place.
 */
public class ReportSubmitActivity extends BaseActivity implements ReportContract.view_submit, View.OnClickListener {

    /**
     * Request code that marks results coming back from the image picker.
     */
    static final int PICK_PHOTO = 2;
    private String templateId;
    private ReportPresenter presenter;
    private EditText etTime;
    private EditText etAddress;
    private LinearLayout llItems;
    private LinearLayout llPhotos;
    /**
     * Server names of the uploaded photos in upload order; only these go into the save.
     */
    private final List<String> imgNames = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_report_submit;
    }

    @Override
    public void doBusiness(Context mContext) {
        templateId = getIntent().getStringExtra("templateId");
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText("添加报告");
        TextView save = findViewById(R.id.tv_head_right);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(this);
        findViewById(R.id.tv_add_photo).setOnClickListener(this);
        etTime = findViewById(R.id.et_physic_time);
        etAddress = findViewById(R.id.et_physic_address);
        llItems = findViewById(R.id.ll_template_items);
        llPhotos = findViewById(R.id.ll_photos);
        presenter = new ReportPresenter((ReportContract.view_submit) this);
        presenter.onCreate();
        // Loads the template's items, which come back in resultReportSubmit.
        presenter.requestTestTypeList(templateId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_head_left) {
            finish();
        } else if (id == R.id.tv_add_photo) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PHOTO);
        } else if (id == R.id.tv_head_right) {
            String time = etTime.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            // Time and place are checked before the photos; a missing one stops the save with a
            // single hint.
            if (TextUtils.isEmpty(time) || TextUtils.isEmpty(address)) {
                ToastUtils.showShort(AppGlobals.getsApplication(), "请填写体检时间和体检机构");
            } else if (imgNames.isEmpty()) {
                ToastUtils.showShort(AppGlobals.getsApplication(), "请添加报告照片");
            } else {
                // Names are joined by commas, so uploads named a and b are sent as "a,b".
                presenter.addPhotoReport(time, address, templateId, TextUtils.join(",", imgNames));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a Uri, uploads nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked Uri is copied to a file first, because the upload takes files.
            File file = copyToCache(data.getData());
            if (file != null) {
                presenter.upload_report(Collections.singletonList(file));
            }
        }
    }

    /** The picked picture as a file the upload can send. */
    private File copyToCache(Uri uri) {
        // The current time in milliseconds keeps each copy's name apart from earlier copies in the
        // cache.
        File file = new File(getCacheDir(), "report_" + System.currentTimeMillis() + ".jpg");
        // Both streams close when the block ends, whether the copy worked or not.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            // On any read or write error the user is told, and null means no upload.
            ToastUtils.showShort(AppGlobals.getsApplication(), "读取照片失败");
            return null;
        }
    }

    @Override
    public void resultReportSubmit(List<ReportCatesBean> templateDetails) {
        llItems.removeAllViews();
        // Template items are only listed; a null listener leaves the rows inert.
        for (ReportCatesBean item : templateDetails) {
            ReportRows.add(llItems, item.getName(), null);
        }
    }

    @Override
    public void addReportPicture(List<ReportCatesBean> pictures) {
        for (ReportCatesBean picture : pictures) {
            // Each returned picture adds its name and a row, so repeated picks add up rather than
            // replace.
            imgNames.add(picture.getImgName());
            ReportRows.add(llPhotos, picture.getImgName(), null);
        }
    }

    @Override
    public void saveResult(String reportUuid) {
        ToastUtils.showShort(AppGlobals.getsApplication(), "报告已保存");
        // RESULT_OK tells the screen that opened this one that a report was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void fail(String msg) {
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter when the view is destroyed.
        presenter.onDestroy();
    }
}
