/*
 * Lazily creates one Retrofit ApiService for Constant.BASE_API with a fastjson converter, and
 * wraps its endpoints. Each wrapper turns an optional request object into form fields through
 * userMap, adds the stored user's id, and enqueues the call. Results come back only through the
 * CommCallBack passed in, as onSuccess or onException. getApiService gives the raw service for
 * endpoints with no wrapper here, such as login.
 */
package com.zenvarix.sjsy.manager;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.data.WalletEntity;
import com.zenvarix.sjsy.net.api.ApiService;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.BaseRequest;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.net.request.IdRequest;
import com.zenvarix.sjsy.net.request.LiMuInitRequest;
import com.zenvarix.sjsy.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * The one ApiService; every call here sends the logged-in user's id as "userId".
 */
public class NetManager {

    /**
     * Built on the first getInstance call; the synchronized accessor keeps racing first calls from
     * creating two instances.
     */
    private static NetManager sInstance;
    private final ApiService mApiService;

    private NetManager() {
        // Retrofit rejects a base URL that does not end in '/', so Constant.BASE_API must keep
        // that form or construction throws.
        mApiService = new Retrofit.Builder()
                .baseUrl(Constant.BASE_API)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build()
                .create(ApiService.class);
    }

    public static synchronized NetManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetManager();
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    private Map<String, String> userMap(BaseRequest request) {
        // A null request gives an empty mutable map, so callers such as checkContblStatus can
        // still add keys; otherwise the request is passed to its own getFieldMap.
        Map<String, String> map = request == null ? new HashMap<String, String>() : request.getFieldMap(request);
        UserEntity user = UserUtils.getUserInfo();
        // With no stored user the call goes out without userId; a request field also named userId
        // would be overwritten here.
        if (user != null) {
            map.put("userId", user.id);
        }
        return map;
    }

    public void checkGesturePwd(CommCallBack<BaseResponse> callBack) {
        // enqueue runs the call asynchronously, and on Android Retrofit delivers the callback on
        // the main thread.
        mApiService.checkGesturePwd(userMap(null)).enqueue(callBack);
    }

    public void isHavingPayMentLoan(CommCallBack<BaseResponse> callBack) {
        mApiService.isHavingPayMentLoan(userMap(null)).enqueue(callBack);
    }

    public void limuSDKTokenInit(LiMuInitRequest request, CommCallBack<BaseResponse> callBack) {
        // Non-null token and bizType become form fields beside userId; for example token "t" and
        // bizType "taobao" send three fields.
        mApiService.limuSDKTokenInit(userMap(request)).enqueue(callBack);
    }

    public void checkHaveProGressing(CommCallBack<BaseResponse> callBack) {
        mApiService.checkHaveProGressing(userMap(null)).enqueue(callBack);
    }

    public void logout(CommCallBack<BaseResponse> callBack) {
        mApiService.logout(userMap(null)).enqueue(callBack);
    }

    public void getPayByLoanId(ContractRequest request, CommCallBack<BaseResponse<LoanEntity>> callBack) {
        mApiService.getPayByLoanId(userMap(request)).enqueue(callBack);
    }

    public void checkContblStatus(String contblId, CommCallBack<BaseResponse> callBack) {
        Map<String, String> map = userMap(null);
        // Put after userMap, so contblId is added to the user map rather than replaced by it.
        map.put("contblId", contblId);
        mApiService.checkContblStatus(map).enqueue(callBack);
    }

    public void getLoanDetail(CommCallBack<BaseResponse<BillEntity>> callBack) {
        mApiService.getLoanDetail(userMap(null)).enqueue(callBack);
    }

    public void userWalletMoney(IdRequest request, CommCallBack<BaseResponse<WalletEntity>> callBack) {
        mApiService.userWalletMoney(userMap(request)).enqueue(callBack);
    }
}
