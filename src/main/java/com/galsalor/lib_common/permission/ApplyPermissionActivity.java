/*
 * Asks the user for Android runtime permissions and reports the outcome through a static callback.
 * luanchActivity stores the callback and starts this screen with the permissions and request code
 * as extras. onCreate then either closes at once, reports success when the permissions are already
 * held, or shows the system prompt. onRequestPermissionsResult reports success, denied or
 * cancelled. finish() clears the callback, so the stored callback gets at most one result. The
 * ActivityInfo calls trace each lifecycle step.
 */
package com.galsalor.lib_common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.Instrumented;

@Instrumented
public class ApplyPermissionActivity extends Activity {

    public static final String REQUEST_PERMISSIONS = "request_permission";
    /**
     * onCreate treats -1 as a missing request code and closes without prompting, so callers must
     * pass some other value.
     */
    public static final int DEFAULT_REQUEST_CODE = -1;
    public static final String REQUEST_CODE = "request_code";
    /**
     * Only one callback is held: a second launch before the first finishes replaces it, and the
     * first result then goes to the newer one. The callback is cleared when the screen finishes.
     */
    private static PermissionRequestCallback requestCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);

        // 获取传递参数
        Intent intent = getIntent();
        if (null != intent) {
            //获取需要申请的权限信息
            String permissions[] = intent.getStringArrayExtra(REQUEST_PERMISSIONS);
            //获取请求权限索引
            int requestCode = intent.getIntExtra(REQUEST_CODE, DEFAULT_REQUEST_CODE);
            // 检查动态权限申请的回调接口,和请求权限的Code码是否存在，如果不存在返回finish()
            if (null == permissions || DEFAULT_REQUEST_CODE == requestCode || null == requestCallback) {
                // finish() also clears requestCallback. The trace opened at the top of onCreate is
                // closed before each early return.
                finish();
                ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }


            //检测权限是否申请通过
            if (PermissionUtil.hasPermission(this, permissions)) {
                // The permissions are already held, so no prompt is shown and success is reported
                // at once.
                requestCallback.permissionSuccess(); //权限申请成功
                finish();
                ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }
            // 如果没有申请完成权限，则弹出授权提示框
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            //获取传递的数据为空则关闭此Activity
            finish();
        }
        // Reached after the prompt is requested or after a null intent, and closes the trace for
        // both paths.
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 程序入口,外部调用该方法
     *
     * @param context
     * @param requestPermissions
     * @param requestCode
     */
    public static void luanchActivity(Context context, String[] requestPermissions, int requestCode, PermissionRequestCallback callback) {
        // 绑定当前回调接口
        requestCallback = callback;
        // 创建Bundle打包需要申请的权限和requestCode参数
        Bundle bundle = new Bundle();
        // The request code travels as an extra; onCreate reads it back and passes it to
        // ActivityCompat.requestPermissions.
        bundle.putStringArray(REQUEST_PERMISSIONS, requestPermissions);
        bundle.putInt(REQUEST_CODE, requestCode);
        //创建Intent，绑定Bundle，并启动ApplyPermissionActivity
        Intent intent = new Intent(context, ApplyPermissionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null == requestCallback) {
            // The callback was already used and cleared by an earlier result.
            finish();
            return;
        }
        // Every branch below reports one result and then closes the screen.
        // 已经授权
        if (PermissionUtil.isGranted(grantResults)) {
            // A full grant gives success. Otherwise permissionDenied is reported when
            // PermissionUtil.shouldShowRequestPermissionRationale is true, and permissionCancled
            // in the other case.
            requestCallback.permissionSuccess();
            finish();
        } else {
            // 判断是否已经拒绝过一次
            if (PermissionUtil.shouldShowRequestPermissionRationale(this, permissions)) {
                //拒绝过了
                requestCallback.permissionDenied();
                finish();
            } else {
                // 勾选了不在询问
                requestCallback.permissionCancled();
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared on every finish, whatever path led here, so later results reaching this screen
        // find no callback and only close it.
        requestCallback = null;
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle hooks, the stop step is traced once after super.onStop
        // instead of being bracketed.
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
