/*
 * Joran configurator that keeps all the standard rules and adds one more. With it, a log-store
 * element inside an appender in the configuration XML is handled by AliyunLogStoreAction.
 */
package com.vallenix.android.log.logback;

import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.ElementSelector;
import ch.qos.logback.core.joran.spi.RuleStore;

import com.vallenix.android.log.logback.aliyun.AliyunLogStoreAction;

/**
 * 配置回调
 */

public class CustomJordanConfigurator extends JoranConfigurator {
    @Override
    public void addInstanceRules(RuleStore rs) {
        super.addInstanceRules(rs);

        // This selector matches only log-store elements that sit directly under
        // configuration/appender.
        ElementSelector es = new ElementSelector("configuration/appender/log-store");
        rs.addRule(es, new AliyunLogStoreAction());
    }
}
