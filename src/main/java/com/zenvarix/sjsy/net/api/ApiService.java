/*
 * Retrofit interface for the backend endpoints, resolved against the base URL NetManager gives it.
 * Each method returns an unexecuted Call whose body is parsed into BaseResponse, typed with a data
 * entity where one is expected. With @FieldMap, the map's entries are sent as the form-encoded
 * body.
 */
package com.zenvarix.sjsy.net.api;

import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.data.MinMaxEntity;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.data.WalletEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend under Constant.BASE_API: every call is a form POST to the path of its name.
 */
public interface ApiService {

    /**
     * NetManager has no wrappers for login, getPhotoByType or getMaxAndMinLoanDay, so these are
     * reached through getApiService with a caller-built map.
     */
    @FormUrlEncoded
    @POST("login")
    Call<BaseResponse<UserEntity>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPhotoByType")
    Call<BaseResponse<List<PhotoEntity>>> getPhotoByType(@FieldMap Map<String, String> map);

    /**
     * Takes no fields, so it is a POST with no form body.
     */
    @POST("getMaxAndMinLoanDay")
    Call<BaseResponse<MinMaxEntity>> getMaxAndMinLoanDay();

    @FormUrlEncoded
    @POST("checkGesturePwd")
    Call<BaseResponse> checkGesturePwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("isHavingPayMentLoan")
    Call<BaseResponse> isHavingPayMentLoan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("limuSDKTokenInit")
    Call<BaseResponse> limuSDKTokenInit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkHaveProGressing")
    Call<BaseResponse> checkHaveProGressing(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("logout")
    Call<BaseResponse> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPayByLoanId")
    Call<BaseResponse<LoanEntity>> getPayByLoanId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("checkContblStatus")
    Call<BaseResponse> checkContblStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getLoanDetail")
    Call<BaseResponse<BillEntity>> getLoanDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userWalletMoney")
    Call<BaseResponse<WalletEntity>> userWalletMoney(@FieldMap Map<String, String> map);
}
