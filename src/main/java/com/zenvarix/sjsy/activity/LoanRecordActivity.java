/*
 * Lists the user's loans fetched through NetManager.getLoanDetail, one text row per loan, and
 * opens LoanDetailActivity for the tapped LoanEntity. Both the adapter and the click handler are
 * installed only once the response arrives, so until then the list is empty and taps do nothing.
 * On a network failure only a toast is shown and the list stays empty.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款记录: the user's loans; a tap opens that loan's detail.
 */
public class LoanRecordActivity extends BaseActivity {

    private ListView mListView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("借款记录");
        // Looked up here because BaseActivity.onCreate calls initView before loadData, so the
        // callback below always finds it set.
        mListView = findViewById(R.id.list_view);
    }

    @Override
    protected void loadData() {
        mNetManager.getLoanDetail(new CommCallBack<BaseResponse<BillEntity>>() {
            @Override
            public void onSuccess(BaseResponse<BillEntity> response) {
                // Kept final so the click listener indexes the same list the rows were built from;
                // a row's position equals its index in loans.
                final List<LoanEntity> loans = response.obj.accounts;
                List<String> rows = new ArrayList<>();
                for (LoanEntity loan : loans) {
                    // Fields are joined with two spaces, so deviceName "A1", status "2" and
                    // loanDate "d" give the row "A1  2  d"; a null field prints as null.
                    rows.add(loan.deviceName + "  " + loan.status + "  " + loan.loanDate);
                }
                mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // LoanEntity is Serializable, which lets it travel in the Bundle under
                        // "value" for the detail screen to read back.
                        bundle.putSerializable("value", loans.get(position));
                        startActivity(LoanDetailActivity.class, bundle);
                    }
                });
            }

            @Override
            public void onException() {
                ToastUtils.showNetErr();
            }
        });
    }
}
