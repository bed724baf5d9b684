/*
 * Main tab host: three fragments sit in a ViewPager that is kept in step with a CommonTabLayout.
 * If a user who is not logged in changes tab, the bar snaps back to tab 0 and LoginActivity opens.
 * On creation it starts the BqsDF SDK and, for a logged-in user, sets up the LmzxSDK, whose sign
 * and message events arrive in onEvent. A "turnTab"="Y" extra, on the first intent or via
 * onNewIntent, opens OrderActivity. Each onResume reads the contacts off the main thread and shows
 * a settings dialog if the read fails; on tab 0, back must be pressed twice within two seconds to
 * exit.
 */
package com.zenvarix.sjsy.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.test.espresso.core.deps.guava.eventbus.Subscribe;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bqs.risk.df.android.BqsDF;
import com.bqs.risk.df.android.BqsParams;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.ContactInfo;
import com.zenvarix.sjsy.data.TabEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.fragment.DaiChaoFragment;
import com.zenvarix.sjsy.fragment.MainFragment;
import com.zenvarix.sjsy.fragment.MineFragment;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.LiMuInitRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.DebugLog;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

import ezy.boost.update.UpdateManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kangcheng.com.lmzx_android_sdk_v10.bean.MessageEvent;
import kangcheng.com.lmzx_android_sdk_v10.bean.SignEvent;
import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSDK;
import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import kangcheng.com.lmzx_android_sdk_v10.util.callback.ObservableManager;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tabview)
    CommonTabLayout mTabview;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Titles and both icon arrays are indexed together, so they must keep the same length and
     * order; the adapter also uses mTitles.length as its page count.
     */
    private final String[] mTitles = {
            "贷款超市", "首页", "我的"
    };

    int[] iconUnselectIds = {
            R.drawable.tab_dc_4, R.drawable.tab_home, R.drawable.tab_mine
    };
    int[] iconSelectIds = {
            R.drawable.tab_dc_4_pressed, R.drawable.tab_home_pressed, R.drawable.tab_mine_pressed
    };
    private ArrayList<CustomTabEntity> mTabList = new ArrayList<CustomTabEntity>();
    private NormalDialog mDialog;
    /**
     * Time of the last back press on tab 0, compared against the current time by exit().
     */
    private long mExitTime;
    /**
     * Last tab a logged-in user chose; onStart restores it after another screen has covered this
     * one.
     */
    private int mPrePos;
    /**
     * Subscription for the contact read: onResume creates it and onPause disposes it.
     */
    private Disposable mContactQuery;

    /**
     * Starts this activity with a "type" extra. The extra is read only in onNewIntent, so it
     * selects a tab only when an existing instance receives the intent.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // mTabList must be filled with one TabEntity per title before initView passes it to
        // setTabData.
        for (int i = 0; i < mTitles.length; i++) {
            mTabList.add(new TabEntity(mTitles[i], iconSelectIds[i], iconUnselectIds[i]));
        }
        initBqsDFSDK();
        // The LmzxSDK is set up only for a logged-in user, because its init call takes the stored
        // user's phone number.
        if(UserUtils.isLogin()){
            UserEntity userEntity = UserUtils.getUserInfo();
            LmzxSDK lmzxSDK = LmzxSdkImpl.getInstance();
            lmzxSDK.setEnv(mContext, testUrl + "/api/gateway");//sdk环境: 测试环境
            lmzxSDK.init(mContext, testApiKey, userEntity.phone, "https://callback.example/mobileRestful/limuSDKCallBack");
            lmzxSDK.showResult(mContext,true);
            lmzxSDK.setAgreeText(mContext, "授权协议");
            lmzxSDK.registEvent(mContext);
        }
        // Handles a "turnTab" extra on the intent that created the activity.
        turnTab(getIntent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabview.setTabData(mTabList);
        //两者绑定
        mTabview.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // If the user is not logged in, the tab is forced back to 0 and login opens
                // instead of switching the page.
                if(!UserUtils.isLogin()){
                    mTabview.setCurrentTab(0);
                    startActivity(LoginActivity.class);
                }else {
                    mPrePos = position;
                    mViewpager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //viewpager加载adapter
        mViewpager.setOffscreenPageLimit(mTitles.length);
        // With the offscreen limit set to the page count, all three fragments stay alive once they
        // are created.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes get the same login check as tab taps, so the pager and the tab bar stay
                // in step.
                if(!UserUtils.isLogin()){
                    mTabview.setCurrentTab(0);
                    startActivity(LoginActivity.class);
                }else {
                    mTabview.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A user who is not logged in is sent to login as soon as the view is built.
        if(!UserUtils.isLogin()){
            mTabview.setCurrentTab(0);
            startActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the last tab chosen by a logged-in user, for example after a login check moved
        // the bar to 0 while LoginActivity was shown.
        if(mTabview.getCurrentTab()!=mPrePos) {
            mTabview.setCurrentTab(mPrePos);
        }
    }

    private void turnTab(Intent intent) {
        // Only the exact string "Y" opens OrderActivity; a missing extra gives null and is
        // ignored.
        if ("Y".equals(intent.getStringExtra("turnTab"))) {
            goToDetail();
        }
    }

    private void goToDetail() {
        startActivity(OrderActivity.class);
    }

    @Override
    protected void loadData() {
        UpdateManager.check(mContext);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "type" defaults to 0 when absent. Values below 4 move both the pager and the tab bar;
        // any other value leaves the tabs as they are, and turnTab still runs.
        int type = intent.getIntExtra("type", 0);
        if(type<4){
            mViewpager.setCurrentItem(type);
            mTabview.setCurrentTab(type);
        }
        turnTab(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //权限判断
        mContactQuery = Observable.fromCallable(new Callable<List<ContactInfo>>() {
            @Override
            public List<ContactInfo> call() throws Exception {
                return CommUtils.getAllContact();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ContactInfo>>() {
                    @Override
                    public void accept(List<ContactInfo> contactInfos) throws Exception {
                        if (contactInfos == null) {
                            showSetDialog();
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showSetDialog();
                    }
                });
        // Users who are not logged in are put back on tab 0 every time the screen resumes.
        if(!UserUtils.isLogin()){
            mViewpager.setCurrentItem(0);
            mTabview.setCurrentTab(0);
        }
    }

    @Override
    protected void onPause() {
        // Disposes the contact read, so its result cannot open the dialog while the screen is
        // paused.
        mContactQuery.dispose();
        super.onPause();
    }

    /**
     * The dialog is built once and reused; the isShowing check stops a repeated resume from
     * showing it again while it is already visible.
     */
    private void showSetDialog() {
        if (mDialog == null) {
            mDialog = new NormalDialog(mContext);
            mDialog.content("系统检测到您还未开启访问手机通讯录权限，请先开启后继续操作");
            mDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            openSet();
                            mDialog.dismiss();
                        }
                    }
            );
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Opens the system app-details settings page for this package, built from a "package:" URI.
     */
    private void openSet() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }



    @Override
    public void onBackPressed() {
        int currentItem = mViewpager.getCurrentItem();
        // On any other tab, back first returns to tab 0; only tab 0 moves toward exit.
        if (currentItem == 0) {
            exit();
        } else {
            mViewpager.setCurrentItem(0);
            mTabview.setCurrentTab(0);
        }
    }

    public void exit() {
        // The first press, or a press more than 2000 ms after the last one, shows a hint and
        // records the time; a second press within 2000 ms calls exitApp. For example, presses at 0
        // ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * Position 0 gets DaiChaoFragment, position 2 gets MineFragment, and any other position,
         * which here is 1, gets MainFragment, matching the order of the titles.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = DaiChaoFragment.newInstance();
                    break;
                case 2:
                    fragment = MineFragment.newInstance();
                    break;
                default:
                    fragment = MainFragment.newInstance();
                    break;
            }
            return fragment;
        }
    }


    public static final boolean isDebug = true; //是否联调环境

    public static final String testUrl = "https://t.limuzhengxin.cn"; //测试环境
    public static final String produceUrl = "https://api.limuzhengxin.com"; //生产环境

    public static final String produceApiKey = "";//生产环境APIKey
    /**
     * Both values are looked up in Constant by key; testApiSecret is appended to the sign string
     * in onEvent.
     */
    public static final String testApiKey = Constant.getConstantByKey("APIKEY_LIMU");//测试环境APIKey
    public static final String produceApiSecret = "";//生产环境APISecret
    public static final String testApiSecret = Constant.getConstantByKey("APISECRET_LIMU");//测试环境APISecret



    /**
     * Notification for the sign from SDK.
     *
     */
    public static final String SUCCESS = "0";
    public static final String PENDING = "1";
    /**
     * Codes compared with MessageEvent.getCode in onEvent; only LOGING_SUCCESS leads to a token
     * init request.
     */
    public static final String LOGING_SUCCESS = "2";

    /**
     * For a SignEvent, it appends testApiSecret to the SDK's sign string, passes the result to
     * CommUtils.getSha1, and hands the output back through ObservableManager under "sign". For a
     * MessageEvent with code LOGING_SUCCESS, its token and the biz type that CommUtils.getFuction
     * maps from its function number go to mNetManager.limuSDKTokenInit, whose result is ignored.
     */
    @Subscribe
    public void onEvent(Object event) {
        if(event instanceof SignEvent) {
            String signStr = ((SignEvent)event).getSignStr();

            DebugLog.i("sign:" + signStr);
            signStr = signStr.concat(testApiSecret);
            String sign = CommUtils.getSha1(this, signStr);

            HashMap<String,Object> params = new HashMap<>();
            params.put("sign", sign);
            ObservableManager.getInstance().doLogic("sign", params);
        } else if(event instanceof MessageEvent) {
            DebugLog.i("MessageEvent");
            MessageEvent messageEvent = (MessageEvent)event;
            if(!SUCCESS.equals(messageEvent.getCode()) && LOGING_SUCCESS.equals(messageEvent.getCode())) {
                String token = messageEvent.getToken();
                int function = messageEvent.getFunction();
                LiMuInitRequest initRequest = new LiMuInitRequest();
                initRequest.token = token;
                initRequest.bizType = CommUtils.getFuction(function);
                mNetManager.limuSDKTokenInit(initRequest, new CommCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onException() {
                    }
                });
            }
        }
    }

    /**
     * Sets up BqsDF with a partner id from Constant, with GPS, contact and call-record gathering
     * turned off, then commits the location and reads the token key. The key is copied into
     * Constant.BaiQiShi_TokenKey only when the 500 ms CountDownTimer finishes, so code reading
     * that field right after this method may still see its old value.
     */
    protected void initBqsDFSDK(){
        BqsParams params = new BqsParams();
        params.setPartnerId(Constant.getConstantByKey("baiqishi_partnerId"));
        params.setTestingEnv(false);
        params.setGatherGps(false);
        params.setGatherContact(false);
        params.setGatherCallRecord(false);
        BqsDF.initialize(this, params);
        BqsDF.commitContactsAndCallRecords(false,false);

        BqsDF.commitLocation();

        final String tokenkey = BqsDF.getTokenKey();
        CountDownTimer countDownTimer = new CountDownTimer(500,500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Constant.BaiQiShi_TokenKey  = tokenkey;
            }
        };
        countDownTimer.start();


    }
}
