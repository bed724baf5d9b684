/*
 * Holds a user's profile as public fields: identity and contact data, credit figures, a text
 * status for each certification, and the sources of three card images.
 */
package com.zenvarix.sjsy.data;

public class UserEntity {

    public String id;

    public String name;
    public String idCard;
    public String phone;
    public String password;
    public String imgCodeUrl;
    public String inviteCode;
    public int creditMoney;
    public String yunYingShang;
    //公积金认证
    public String gongjijinCertify;
    //央行征信认证
    public String yanghangCertify;
    //社保认证
    public String shebaoCertify;
    //京东认证
    public String jingdongCertify;
    //淘宝认证
    public String taobaoCertify;
    //通讯录
    public String tongXunLu;
    public int creditLong;
    //芝麻认证
    public String zhiMaCertify;
    public String card_zipai_src;
    public String card_zhengmian_src;
    public String card_fanmian_src;
    //学信
    public String xuexinCertify;
    //银行卡
    public String bankCardCertify;

    public String nickName;


    /**
     * Includes only id, idCard, imgCodeUrl, name and phone; the password, credit figures and
     * certification fields never appear in the text.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "id='" + id + '\'' +
                ", idCard='" + idCard + '\'' +
                ", imgCodeUrl='" + imgCodeUrl + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
