package com.zenvarix.sjsy.data;

import java.io.Serializable;

/**
 * A wallet balance; Serializable so TiXianActivity can receive it as an extra.
 */
public class WalletEntity implements Serializable {
    public float walletMoney;
}
