/*
 * Reads the resultStatus and result entries once, at construction; a key missing from the map
 * leaves its field null.
 */
package com.selnolin.yujianbao.ui.ZfbPayUtils;

import java.util.Map;

/**
 * The map PayTask.payV2 returns. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> raw) {
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
