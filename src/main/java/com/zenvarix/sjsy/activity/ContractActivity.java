/*
 * Replaces WebViewActivity's plain URL load with a form POST: the request object from the intent
 * is flattened to a field map, encoded as a query string and posted to the server's getContract
 * endpoint, while the title still comes from the inherited "title" extra handling.
 */
package com.zenvarix.sjsy.activity;

import android.net.Uri;
import android.webkit.WebView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.net.request.ContractRequest;

import java.util.Map;

/**
 * The server's contract page for the request handed in as "obj".
 */
public class ContractActivity extends WebViewActivity {

    @Override
    protected void loadData() {
        ContractRequest request = (ContractRequest) getIntent().getSerializableExtra("obj");
        // Uri.Builder is used only for its query encoding, so each key and value is
        // percent-escaped before posting.
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> field : request.getFieldMap(request).entrySet()) {
            form.appendQueryParameter(field.getKey(), field.getValue());
        }
        ((WebView) findViewById(R.id.web_view))
                .postUrl(Constant.BASE_API + "getContract", form.build().getEncodedQuery().getBytes());
    }
}
