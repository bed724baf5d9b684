package com.zenvarix.sjsy.fragment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.IdentifyMainActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.WebViewActivity;
import com.zenvarix.sjsy.adapter.FeatureAdapter;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.MinMaxEntity;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.TypeRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.NoScrollGridView;
import com.zenvarix.sjsy.view.ProgressLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class MainFragment extends BaseFragment {


    @BindView(R.id.tv_copyright)
    TextView mTvCopyright;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.loan_day_tv)
    TextView mLoanDayTv;
    @BindView(R.id.feature_gv)
    NoScrollGridView mFeatureGv;
    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.device_version_tv)
    TextView mDeviceVersionTv;
    @BindView(R.id.day_tv)
    TextView mDayTv;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        // Shows an empty string if the server settings have not been stored yet or lack
        // androidCopyRight.
        mTvCopyright.setText(Constant.getConstantByKey("androidCopyRight"));
    }

    @Override
    protected void initView() {
        // The cast assumes the grid's adapter, set in loadData, returns PhotoEntity items; a tap
        // opens the item's link in the web view titled with its name, and items with no link do
        // nothing.
        mFeatureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoEntity item = (PhotoEntity) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(item.photoHref)) {
                    WebViewActivity.startActivity(mContext, item.photoName, item.photoHref);
                }
            }
        });
        mDeviceTv.setText(CommUtils.getDeviceName());
        // Shows the device's Android release string after the version label.
        mDeviceVersionTv.setText("版本:" + Build.VERSION.RELEASE);
    }

    @Override
    protected void loadData() {
        // The loading view stays up until the third request in the chain succeeds; no earlier step
        // shows the content.
        mProgressLayout.showLoading();
        // The type string picks which photo group the server returns: Slideshow for the banner
        // here, Loantese for the feature grid below.
        TypeRequest request = new TypeRequest("Slideshow");
        mApiService.getPhotoByType(request.getFieldMap(request)).enqueue(new CommCallBack<BaseResponse<List<PhotoEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                final List<PhotoEntity> list = response.obj;
                // setImages passes each element of list to displayImage as path, so the cast to
                // PhotoEntity holds; the click position indexes the same final list.
                mBanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        PhotoEntity slide = (PhotoEntity) path;
                        ImageManager.showImage(slide.photoUrl, imageView);
                    }
                })
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Slides without a link are ignored on click.
                                PhotoEntity entity = list.get(position);
                                if (!TextUtils.isEmpty(entity.photoHref)) {
                                    WebViewActivity.startActivity(mContext, entity.photoName, entity.photoHref);
                                }
                            }
                        })

                        .setImages(list)
                        .start();

                //根据类型获取特点
                TypeRequest loantese = new TypeRequest("Loantese");
                // Started only from the banner success, so a failure here stops the chain before
                // the loan-day request runs.
                mApiService.getPhotoByType(loantese.getFieldMap(loantese)).enqueue(new CommCallBack<BaseResponse<List<PhotoEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                        // This list shadows the banner list and only feeds the feature grid.
                        List<PhotoEntity> list = response.obj;
                        FeatureAdapter adapter = new FeatureAdapter(list);
                        mFeatureGv.setAdapter(adapter);

                        //获取最大最小放款天数
                        mApiService.getMaxAndMinLoanDay().enqueue(new CommCallBack<BaseResponse<MinMaxEntity>>() {
                            @Override
                            public void onSuccess(BaseResponse<MinMaxEntity> response) {
                                // Content is revealed even when obj is null; the two day labels
                                // then keep their layout text.
                                mProgressLayout.showContent();
                                MinMaxEntity entity = response.obj;
                                if (entity != null) {
                                    String minDay = entity.minDay;
                                    String maxDay = entity.maxDay;
                                    // Example: minDay 7 and maxDay 14 show 7/14 here, and 7~14
                                    // followed by the day suffix below.
                                    mLoanDayTv.setText(minDay + "/" + maxDay);
                                    mDayTv.setText(minDay + "~" + maxDay + "天反悔");
                                }
                            }

                            @Override
                            public void onException() {
                                handleErr();
                            }
                        });


                    }

                    @Override
                    public void onException() {
                        handleErr();
                    }
                });


            }

            @Override
            public void onException() {
                handleErr();
            }
        });
    }

    /**
     * All three failure callbacks land here. The retry calls loadData, which shows loading again
     * and restarts from the slideshow request, repeating requests that had already succeeded.
     */
    private void handleErr() {
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }


    /**
     * Logged-out users go straight to login. Logged-in users first ask the server through
     * checkHaveProGressing: success opens the identify flow, failure shows the server's message,
     * and a null response only hides the loading dialog.
     */
    @OnClick(R.id.loan_bt)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_bt:
                //判断是否登录
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    showLoading();
                    mNetManager.checkHaveProGressing(new CommCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideLoading();
                            if (response != null) {
                                if (response.success) {
                                    startActivity(IdentifyMainActivity.class);
                                } else {
                                    ToastUtils.showToast(response.msg);
                                }
                            }
                        }

                        @Override
                        public void onException() {
                            // Loading is hidden on both the success and failure paths, so the
                            // dialog does not stay up after a failed check.
                            hideLoading();
                            ToastUtils.showNetErr();

                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
