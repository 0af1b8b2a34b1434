/*
 * Dialog-style activity that shows the auto-renewal service agreement notice in tvContent and
 * closes when the confirm view is tapped. The base class supplies dataBinding for getLayoutRes.
 * The click listener is set through mBinding, which initView assigns, so initView must run before
 * onListener.
 */
package com.galsalor.lib_buy.dialog;

import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.databinding.DialogRenewBinding;
import com.galsalor.lib_common.dialog.BaseDialogActivity;

public class RenewDialog extends BaseDialogActivity {
    private DialogRenewBinding mBinding;
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_renew;
    }

    @Override
    protected void initView() {
        mBinding = (DialogRenewBinding) dataBinding;
        // The notice text is fixed in code rather than read from string resources.
        mBinding.tvContent.setText("在开通自动续费服务之前，请您务必审慎阅读《会员自动续费服务协议》（以下简称“本协议”）、 《会员服务协议》，并充分理解各条款内容， 特别是以字体加粗的方式提示您重点阅读的免除或限制责任的相关条款。\n" +
                "\n" +
                " 本协议为《会员服务协议》的补充协议，是其不可分割的一部分。本协议与上述内容存在冲突的，以本协议为准。\n" +
                "\n" +
                " 如果您未满18周岁，请在法定监护人的陪同下阅读本协议，并特别注意未成年人使用条款。");
    }

    @Override
    protected void onListener() {
        mBinding.tvConfirm.setOnClickListener(view -> {
            // Confirming only closes the activity; no choice is recorded.
            finish();
        });
    }

    @Override
    protected void initData() {

    }
}
