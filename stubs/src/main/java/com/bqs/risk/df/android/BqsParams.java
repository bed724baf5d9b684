// Stand-in for the BqsParams of the BaiQiShi device-risk SDK: its settings.
package com.bqs.risk.df.android;

public class BqsParams {
    String partnerId;
    boolean testingEnv, gatherGps, gatherContact, gatherCallRecord;

    public void setPartnerId(String s) {
        partnerId = s;
    }

    public void setTestingEnv(boolean b) {
        testingEnv = b;
    }

    public void setGatherGps(boolean b) {
        gatherGps = b;
    }

    public void setGatherContact(boolean b) {
        gatherContact = b;
    }

    public void setGatherCallRecord(boolean b) {
        gatherCallRecord = b;
    }
}
