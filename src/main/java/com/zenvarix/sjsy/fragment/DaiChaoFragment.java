/*
 * Loads the photos of type "Daichao" into a non-scrolling grid behind a progress layout, which
 * shows loading, then the content or a retryable network error. Views are found in initData, the
 * click handler is set in initView and the request is sent in loadData, the order in which
 * BaseFragment calls them. A tap opens the photo's link in WebViewActivity, titled with the
 * photo's name, only when a link is present.
 */
package com.zenvarix.sjsy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.WebViewActivity;
import com.zenvarix.sjsy.adapter.FeatureAdapter;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.TypeRequest;
import com.zenvarix.sjsy.view.NoScrollGridView;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

/**
 * 贷款超市: the "Daichao" photos; a tap opens the page behind one.
 */
public class DaiChaoFragment extends BaseFragment {

    private ProgressLayout mProgressLayout;
    private NoScrollGridView mGridView;

    public static DaiChaoFragment newInstance() {
        return new DaiChaoFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dai_chao;
    }

    @Override
    protected void initData() {
        // getView() is already set here because BaseFragment calls initData from onViewCreated.
        mProgressLayout = getView().findViewById(R.id.progress_layout);
        mGridView = getView().findViewById(R.id.feature_gv);
    }

    @Override
    protected void initView() {
        setTitleTxt("贷款超市");
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read through the adapter, so the item matches the cell that was tapped.
                PhotoEntity item = (PhotoEntity) parent.getAdapter().getItem(position);
                // A null or empty href makes the tap do nothing.
                if (!TextUtils.isEmpty(item.photoHref)) {
                    WebViewActivity.startActivity(mContext, item.photoName, item.photoHref);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Shown before the request so the grid stays hidden until a result arrives.
        mProgressLayout.showLoading();
        TypeRequest request = new TypeRequest("Daichao");
        mApiService.getPhotoByType(request.getFieldMap(request)).enqueue(new CommCallBack<BaseResponse<List<PhotoEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                mProgressLayout.showContent();
                // Each successful load replaces the adapter rather than updating the old one.
                mGridView.setAdapter(new FeatureAdapter(response.obj));
            }

            @Override
            public void onException() {
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry reruns the whole load, which shows the loading state again and
                        // sends a fresh request.
                        loadData();
                    }
                });
            }
        });
    }
}
