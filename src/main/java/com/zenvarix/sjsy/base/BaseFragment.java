/*
 * Base of the app's fragments, mirroring BaseActivity: onCreateView inflates getLayout, and
 * onViewCreated takes the host activity and network helpers, binds views, then runs initData,
 * initView and loadData in that order. Loading dialogs are delegated to the host, which must be a
 * BaseActivity. checkIdentify gates features behind login.
 */
package com.zenvarix.sjsy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.manager.NetManager;
import com.zenvarix.sjsy.net.api.ApiService;
import com.zenvarix.sjsy.utils.UserUtils;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    protected BaseActivity mContext;
    protected ApiService mApiService;
    protected NetManager mNetManager;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException when the host is not a BaseActivity.
        mContext = (BaseActivity) getActivity();
        mNetManager = NetManager.getInstance();
        mApiService = mNetManager.getApiService();
        // Bound to the fragment's view, so only views in this fragment's layout are found.
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unbinds when the view goes, not the fragment, since the view can be recreated and
        // onViewCreated then binds again.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void loadData();

    @Optional
    @OnClick(R.id.back_iv)
    public void onBackClick() {
        // Unlike BaseActivity, goes through the host's back handling instead of calling finish.
        mContext.onBackPressed();
    }

    public void setTitleTxt(String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showLoading() {
        mContext.showLoading();
    }

    public void hideLoading() {
        mContext.hideLoading();
    }

    /**
     * True for a logged-in user; otherwise opens the login screen.
     */
    public boolean checkIdentify() {
        if (UserUtils.isLogin()) {
            return true;
        }
        // The caller gets false at once and should stop; the result of the login screen is not
        // awaited.
        startActivity(LoginActivity.class);
        return false;
    }
}
