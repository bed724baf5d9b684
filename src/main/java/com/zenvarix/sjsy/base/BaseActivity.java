/*
 * Base of every screen: onCreate registers the activity, sets up shared helpers, sets the layout
 * from getContentViewId, binds views, then calls initData, initView and loadData in that order.
 * onDestroy dismisses any loading dialog, unbinds and deregisters. The title bar and back button
 * are optional in a layout. A static list of live activities lets exitApp finish them all.
 */
package com.zenvarix.sjsy.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.manager.NetManager;
import com.zenvarix.sjsy.net.api.ApiService;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {

    /** The activities alive, for exitApp. */
    private static final List<BaseActivity> sActivities = new ArrayList<>();

    /**
     * Nullable and optionally bound, so layouts without a title bar still bind and setTitleTxt
     * then does nothing.
     */
    @Nullable
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    /**
     * The activity itself, so anonymous callbacks in subclasses can pass a Context or call these
     * helpers.
     */
    protected BaseActivity mContext;
    protected LayoutInflater mInflater;
    protected ApiService mApiService;
    protected NetManager mNetManager;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before the hooks run, so exitApp can reach an activity even while it is still
        // loading.
        sActivities.add(this);
        mContext = this;
        mInflater = LayoutInflater.from(this);
        mNetManager = NetManager.getInstance();
        mApiService = mNetManager.getApiService();
        // The layout must be set before binding, which looks views up in it, and binding must
        // precede the hooks that use those fields.
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing so it does not outlive the activity's window.
        hideLoading();
        mUnbinder.unbind();
        sActivities.remove(this);
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();

    @Optional
    @OnClick(R.id.back_iv)
    public void onBackClick() {
        finish();
    }

    public void setTitleTxt(String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Extras arrive in the target through getIntent(), as with LoanRecordActivity's "value".
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoading() {
        // Created lazily and reused, so repeated showLoading calls show the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void exitApp() {
        // Iterates over a copy so that removals made in onDestroy cannot disturb the loop.
        for (BaseActivity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
