/*
 * Shows a confirmation dialog for following or unfollowing an author and reports the result
 * through AuthorFragmentViewModel. setViewModelStoreOwner and setAuthorBean must both be called
 * before init runs, because init looks up the view model from that owner and the confirm handler
 * reads the bean. Cancel sets the view model's refresh flag to false. Confirm flips the bean's
 * follow flag and sends the request with the new value.
 */
package com.galsalor.lib_author.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.dialog.BaseDialog;

public class FollowDialog extends BaseDialog {
    ViewModelStoreOwner viewModelStoreOwner;
    AuthorFragmentViewModel viewModel;
    private AuthorBean authorBean;

    public FollowDialog(@NonNull Context context) {
        super(context);
    }

    public void setViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    public void setAuthorBean(AuthorBean authorBean) {
        this.authorBean = authorBean;
    }

    @Override
    protected int getResId() {
        return R.layout.dialog_follow;
    }

    @Override
    protected void init() {
        // ViewModelProvider returns the instance already held by the owner for this class. Passing
        // the screen as owner therefore makes the refresh flag and the follow request reach that
        // screen's observers.
        viewModel = new ViewModelProvider(viewModelStoreOwner).get(AuthorFragmentViewModel.class);
        /**
         * 点击取消
         * */
        findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, FollowDialog.class);
                        // Cancel pushes false to the refresh flag before dismissing, so observers
                        // of that flag are notified even though nothing changed.
                        viewModel.getIsRefersh().setValue(false);
                        dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
        /**
         * 点击确定
         * */
        findViewById(R.id.tv_confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, FollowDialog.class);
                        // The shared bean is changed before the request is sent, so it shows the
                        // new state at once. A stored 1 becomes 0, and any other value becomes 1.
                        // The new value is then read back for the request.
                        authorBean.setIsFocusOn(authorBean.getIsFocusOn() == 1 ? 0 : 1);
                        viewModel.requestFollow(authorBean.getId(), authorBean.getAuthorId(), authorBean.getIsFocusOn());
                        dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
    }

}
